/*
 * Screen-side operations the presenter calls. They cover WebView navigation, history and loading,
 * toolbar, refresh and brightness state, error screens and prompts, downloads, and handing links
 * to the dialer, SMS composer or another app. They also cover the scanner, image picker, Facebook
 * sign-in, notification permission and the Google Pay steps. getHostActivity is the one member
 * that exposes the Activity itself.
 */
package webview

import android.app.Activity
import android.app.DownloadManager
import android.net.Uri
import cart.Cart
import da.PaymentVerificationCallback
import payment.Prompt
import payment.SignInRequest

/**
 * What the main screen's presenter asks of the screen hosting the WebView.
 */
interface HostView {
    fun hideActionBar()

    fun hideRefreshAndProgress()

    fun checkReadyToPay(listener: PaymentVerificationCallback)

    fun checkPullToRefresh()

    fun enqueueDownload(request: DownloadManager.Request)

    fun goBackOrForward(steps: Int)

    fun reloadWebView()

    fun getHostActivity(): Activity

    fun notifyPaymentFinished(isFinished: Boolean)

    fun openSmsComposer(url: Uri)

    fun openBarcodeScanner()

    fun openDialer(url: Uri)

    fun postWebData(postUrl: String, postData: ByteArray)

    fun openImagePicker()

    fun setScreenBrightnessFull(enabled: Boolean)

    fun navigateBackOrFinish()

    fun showMigrationDialog(message: String?)

    fun showToolbarTitle(url: Uri)

    fun showDownloadToast(fileName: String)

    fun showWebContent()

    fun startFacebookLogin(request: SignInRequest)

    fun requestNotificationPermission()

    fun clearAppData()

    fun openUrlExternally(url: Uri)

    fun loadUrlWithHeaders(url: Uri, headers: Map<String, String>)

    fun getCurrentUrl(): String?

    fun notifyWalletAvailable(isAvailable: Boolean)

    fun showConnectionError()

    fun showUnknownErrorScreen()

    fun showUnknownError()

    fun showPrompt(prompt: Prompt)

    /**
     * Takes the same posId, merchantName and Cart that PaymentManager's Success result carries.
     */
    fun startGooglePay(posId: String, merchantName: String, cart: Cart)

    fun clearWebHistory()
}
