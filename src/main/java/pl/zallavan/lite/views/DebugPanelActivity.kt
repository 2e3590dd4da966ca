/*
 * Wires each debug control straight to the object it changes: EnvironmentProvider for the
 * environment, StorageModule for the API address override, the injected OkHttpClient's cache, the
 * app's cache directory and data, and AppModule's UI-test interceptor. Injection in onCreate must
 * come before the setup calls, because setupEnvironment reads environmentProvider at once. After
 * acting, each control refreshes its own label from the stored value, not from what was typed.
 */
package pl.zallavan.lite.views

import android.app.ActivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.links.EnvironmentProvider
import app.di3.AppModule
import app.di3.StorageModule
import app.ui.debug.DebugPanelBinding
import okhttp3.OkHttpClient
import pl.zallavan.lite.Application
import javax.inject.Inject

/**
 * Developer screen, started by an intent only: environment, API address, caches, data, crash and
 * the UI-test interceptor's strategy.
 */
class DebugPanelActivity : AppCompatActivity() {
    @Inject
    lateinit var environmentProvider: EnvironmentProvider

    @Inject
    lateinit var httpClient: OkHttpClient

    private lateinit var binding: DebugPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as Application).appComponent.injectDebugPanel(this)
        binding = DebugPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topAppBar.setNavigationOnClickListener { finish() }
        // versionName can be null, which shows as an empty label.
        binding.tvVersionValue.text = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        setupEnvironment()
        setupUrl()
        binding.btnClearCache.setOnClickListener {
            // deleteRecursively returns false when only part of the tree is deleted, but the toast
            // is shown either way.
            cacheDir.deleteRecursively()
            toast("Cache wyczyszczony")
        }
        binding.btnClearCacheHttp.setOnClickListener {
            // A client built without a cache has a null cache; the call is then skipped, but the
            // toast still shows.
            httpClient.cache?.evictAll()
            toast("Cache HTTP wyczyszczony")
        }
        binding.btnClearData.setOnClickListener {
            getSystemService(ActivityManager::class.java).clearApplicationUserData()
        }
        binding.btnCrash.setOnClickListener { throw RuntimeException("Debug panel crash") }
        binding.btnInterceptor.setOnClickListener {
            val interceptor = AppModule.uiTestInterceptor
            // Toggles between off (null) and "throw_exception"; a different strategy set elsewhere
            // is switched off by one press.
            interceptor.testStrategy = if (interceptor.testStrategy == null) "throw_exception" else null
            showInterceptor()
        }
        // Labels the button with the interceptor's state before any press.
        showInterceptor()
    }

    private fun setupEnvironment() {
        val buttons = mapOf(
            binding.rbProd to "prod",
            binding.rbInt to "int",
            binding.rbMobidick to "mobidick",
            binding.rbMobidick2 to "mobidick2",
            binding.rbMobidick3 to "mobidick3",
        )
        val current = environmentProvider.getEnvironment()
        // Maps stored ids to buttons: besides a name match, "0" selects prod and "12" selects int.
        // Example: "mobidick3" checks its own button, while "qa7" matches none and falls to
        // rbOther.
        val selected = buttons.entries.firstOrNull { it.value == current || (it.value == "prod" && current == "0") || (it.value == "int" && current == "12") }
        (selected?.key ?: binding.rbOther).isChecked = true
        binding.tvEnvLabel.text = current
        // The free-text field appears only for an environment without its own button, and it is
        // prefilled with that value.
        binding.otherEnvContainer.visibility = if (selected == null) View.VISIBLE else View.GONE
        if (selected == null) binding.etEnvOther.setText(current)
        // The listener is attached after the initial check above, so restoring the current button
        // does not call setEnvironment again. Checking rbOther maps to no name: it only reveals
        // the text field and changes nothing until Apply is pressed.
        binding.rgEnv.setOnCheckedChangeListener { _, checkedId ->
            val env = buttons.entries.firstOrNull { it.key.id == checkedId }?.value
            binding.otherEnvContainer.visibility = if (env == null) View.VISIBLE else View.GONE
            env?.let { setEnvironment(it) }
        }
        binding.btnApplyEnvOther.setOnClickListener {
            // Blank input is ignored; any other text goes to the provider exactly as typed.
            binding.etEnvOther.text.toString().takeIf { it.isNotBlank() }?.let { setEnvironment(it) }
        }
    }

    private fun setEnvironment(env: String) {
        environmentProvider.setEnvironment(env)
        // Reads the value back from the provider instead of showing env, so the label reflects any
        // change the provider makes to the value.
        binding.tvEnvLabel.text = environmentProvider.getEnvironment()
    }

    private fun setupUrl() {
        // With no override, the Polish placeholder for the country's default address is shown.
        binding.tvUrlValue.text = StorageModule.getApiUrlOverride() ?: "domyślny adres kraju"
        binding.etUrlValue.visibility = View.GONE
        binding.btnEditUrl.setOnClickListener {
            // The same button toggles: the first press opens the editor filled with the current
            // override, or empty; the second press saves it and closes the editor.
            if (binding.etUrlValue.visibility == View.GONE) {
                binding.etUrlValue.setText(StorageModule.getApiUrlOverride() ?: "")
                binding.etUrlValue.visibility = View.VISIBLE
            } else {
                // Services built from now on (each API call site builds its own) use the new address.
                StorageModule.setApiUrlOverride(this, binding.etUrlValue.text.toString())
                binding.etUrlValue.visibility = View.GONE
                binding.tvUrlValue.text = StorageModule.getApiUrlOverride() ?: "domyślny adres kraju"
            }
        }
    }

    private fun showInterceptor() {
        binding.btnInterceptor.text = "UI test: ${AppModule.uiTestInterceptor.testStrategy ?: "off"}"
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
