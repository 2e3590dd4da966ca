/*
 * Resolves an incoming order deep link and reacts to events on the event bus. The bus handlers
 * only receive events posted between onStart, which registers before resolving, and onStop, which
 * unregisters. An order event opens the order web page in a container activity, an error shows a
 * dialog that returns to the main screen, and a finish event leaves the flow. When this activity
 * is the task root, the main activity is started as well.
 */
package pl.zallavan.redesign.deeplinks

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import fh.OpenOrderEvent
import fh.OrderWebFragment

import ii.ErrorMessages
import ii.DialogUtils

import jc.EventBus

import gk.Navigator

import javax.inject.Inject

import mm.FinishFlowEvent
import mm.ErrorEvent

import pl.zallavan.ZallavanApplicationBase
import pl.zallavan.R
import pl.zallavan.redesign.MainActivity
import pl.zallavan.redesign.activity.ZallavanContainerActivity

import ti.DeepLinkResolver

class OpenOrderDeepLinkActivity: FragmentActivity() {

    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var deepLinkResolver: DeepLinkResolver
    @Inject lateinit var navigator: Navigator

    fun onEventMainThread(event: FinishFlowEvent) {
        // With nothing beneath it in the task, it opens the main screen instead of finishing into
        // an empty back stack.
        if (isTaskRoot) {
            startActivity(createMainIntent())
        } else {
            finish()
        }
    }

    fun onEventMainThread(event: OpenOrderEvent) {
        val orderIntent = Intent(applicationContext,ZallavanContainerActivity::class.java)
        val bundle = bundleOf("orderUrl" to event.orderUrl)
        orderIntent.putExtra("pl.zallavan.bundle", bundle)
        orderIntent.putExtra("pl.zallavan.fragment", OrderWebFragment::class.java.canonicalName)
        if(isTaskRoot){
            // startActivities stacks main beneath the order screen, so Back from the order lands
            // on main.
            startActivities(arrayOf(createMainIntent(),orderIntent))
        }
        else{
            startActivity(orderIntent)
        }
    }

    fun onEventMainThread(event: ErrorEvent) {
        val messageString: String
        // A NullPointerException gets a fixed order-specific message, and any other exception is
        // mapped by ErrorMessages.
        if (event.exception is NullPointerException) {
            messageString = resources.getString(R.string.order_details_web_fragment_error_message)
        } else {
            messageString = ErrorMessages.getErrorMessage(this, event.exception)
        }
        val builder = AlertDialog.Builder(this, DialogUtils.theme)
        builder.setMessage(messageString)
        builder.setPositiveButton(R.string.order_details_web_fragment_error_confirm, null)
        builder.setOnDismissListener(DialogInterface.OnDismissListener { returnToMain(this, it) })
        builder.show()
    }

    private fun returnToMain(activity: OpenOrderDeepLinkActivity, dialogInterface: DialogInterface){
        // Skipped while finishing, so a dismissal during teardown starts nothing.
        if (!activity.isFinishing) {
            activity.startActivity(activity.createMainIntent())
        }
    }

    private fun createMainIntent(): Intent{
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.action = "drawer"
        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, because onStart uses the injected fields.
        DeepLinkComponent.builder().appComponent(ZallavanApplicationBase.getAppComponent()).build().inject(this)
    }

    override fun onStart() {
        super.onStart()
        eventBus.register(this)
        deepLinkResolver.resolve(this, intent)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

}
