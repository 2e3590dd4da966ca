/*
 * Hosts the app's single WebView and serves as the HostView that the injected WebViewCallback
 * presenter drives. onCreate wires everything in a fixed order: splash, layout, dependency
 * injection, toolbar, then the WebView with its clients and JavaScript bridges, then back
 * handling, refresh, error views and result launchers. The first page opens only after the install
 * referrer arrives. Page events from the WebViewClient and WebChromeClient go to the presenter,
 * and the HostView overrides below carry out its requests for errors, toolbars, dialogs, downloads
 * and payments. Results from the scanner, Facebook login, Google Pay, the pickers and permission
 * prompts come back as presenter calls or as JavaScript evaluated in the page.
 */
package pl.zallavan.lite

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.camera.ImagePickerManager
import app.di2.AppModule2
import app.links.AppShortcuts
import app.links.EnvironmentProvider
import app.links.UrlProvider
import app.webbridge.BarcodeBridge
import app.webbridge.DisplayModeBridge
import app.webbridge.OpenBridge
import app.webbridge.PaymentBridge
import app.webbridge.PaymentResultNotifier
import app.webbridge.ReviewBridge
import app.webbridge.ShareBridge
import app.webbridge.WalletBridge
import app.webbridge.WalletResultNotifier
import barcode.BarcodeFormatMapper
import cart.Cart
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import da.PaymentVerificationCallback
import googlepay.GooglePayService
import installation.InstallReferrerManager
import intents.IntentInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import payment.Prompt
import payment.SignInRequest
import pl.zallavan.R
import pl.zallavan.lite.intro.IntroActivity
import pl.zallavan.lite.managers.ConsentsManager
import pl.zallavan.lite.managers.PreferencesStore
import pl.zallavan.lite.views.CustomSwipeRefreshLayout
import review.ReviewApplicationHandler
import webview.BaseWebViewClient
import webview.HostView
import java.io.File
import javax.inject.Inject

/**
 * The lint warning is suppressed for the whole class because setupWebView turns javaScriptEnabled
 * on and registers several JavaScript interfaces.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class WebViewActivity : AppCompatActivity(), HostView {
    @Inject
    lateinit var urlProvider: UrlProvider

    private lateinit var toolbar: Toolbar
    private lateinit var webView: WebView
    private lateinit var webViewLayout: View
    private lateinit var noConnectionLayout: View
    private lateinit var swipeRefreshLayout: CustomSwipeRefreshLayout
    private lateinit var closeButton: ImageButton
    private lateinit var errorScreenButton: Button
    private lateinit var errorMessage: TextView
    private lateinit var toolbarTitle: TextView
    
    private lateinit var progressBar: LinearProgressIndicator
    private var pendingLoginRequest: SignInRequest? = null
    /**
     * Set true only by the first main-frame error in onReceivedError, and nothing in this class
     * resets it. The silent retry therefore happens at most once per activity instance; later
     * main-frame errors go to the presenter.
     */
    private var hasMainFrameError = false

    /**
     * Cleared when the page carries a .no-pull-to-refresh element (see checkPullToRefresh). The
     * scroll listener combines it with the scroll position to enable the refresh gesture.
     */
    private var pullToRefreshEnabled = true
    /**
     * Polled by the splash keep-on-screen condition and set false after SPLASHSCREEN_DELAY. Used
     * only on API 31 and above.
     */
    private var keepSplashOnScreen = true
    /**
     * The WebView's pending file-chooser callback. It is nulled after every delivery or failure so
     * the same callback is never answered twice.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>
    /**
     * The Facebook SDK delivers login results through this manager. onActivityResult forwards the
     * login request code to it, and startFacebookLogin registers the callback on it.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    @Inject
    lateinit var installReferrerManager: InstallReferrerManager

    @Inject
    lateinit var consentsManager : ConsentsManager

    @Inject
    lateinit var shortcutsProvider: AppShortcuts

    @Inject lateinit var preferencesManager: PreferencesStore

    /**
     * Page, navigation, back, download and result events are all delegated to this object.
     */
    @Inject lateinit var webViewPresenter: WebViewCallback

    @Inject
    lateinit var reviewApplicationHandler: ReviewApplicationHandler

    @Inject
    lateinit var paymentInterface: PaymentBridge

    @Inject
    lateinit var walletInterface: WalletBridge

    @Inject
    lateinit var cameraInterface: OpenBridge

    @Inject
    lateinit var brightnessInterface: DisplayModeBridge

    /**
     * Cancelled in onDestroy, so this scope only lives as long as the activity instance that
     * received it.
     */
    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var googlePayService: GooglePayService

    @Inject
    lateinit var analyticsTracker : AnalyticsTracker

    @Inject
    lateinit var appLinkResolver : EnvironmentProvider

    @Inject
    lateinit var imagePickerManager: ImagePickerManager

    /**
     * Code 13 identifies the camera permission request. Notification permission uses code 1 and
     * the barcode scanner uses 1100, and both are matched in the handlers below.
     */
    companion object {
        private const val PERMISSION_REQUEST_CAMERA = 13
        private const val SPLASHSCREEN_DELAY = 1000L
    }

    /**
     * Every startActivity call made by this activity is filtered here, including those from the
     * intro, dialer, SMS and external-URL helpers. When the intent is null or intercepted, its
     * data URI goes to the presenter instead; an intercepted intent with no data is dropped. Both
     * overloads are overridden so either entry point is filtered the same way.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        if (intent != null && !IntentInterceptor.shouldIntercept(intent)) {
            super.startActivity(intent, options)
        } else {
            intent?.data?.let { url ->
                webViewPresenter.openExternalLink(url)
            }
        }
    }    

    override fun startActivity(intent: Intent?) {
        if (intent != null && !IntentInterceptor.shouldIntercept(intent)) {
            super.startActivity(intent)
        } else {
            intent?.data?.let { url ->
                webViewPresenter.openExternalLink(url)
            }
        }
    }

    /**
     * Runs on the UI thread because WebView methods such as evaluateJavascript must be called from
     * the thread the WebView lives on. The scanner can deliver results off that thread.
     */
    private fun scheduleCodeScanned(
        barcodeContent: String,
        barcodeFormat: Int,
    ) {
        runOnUiThread {
            val barcodeType = BarcodeFormatMapper().map(barcodeFormat).jsValue
            // The scanned content is quoted so that it cannot break out of the JS string literal
            val jsFunction = "onCodeScanned(${JSONObject.quote(barcodeContent)}, $barcodeType)"
            // For example, the content 12"3 becomes onCodeScanned("12\"3", type), where type is
            // the jsValue mapped from the integer barcode format.
            webView.evaluateJavascript(jsFunction, null)
        }
    }

    private fun setUpPushNotifications() {
        webViewPresenter.setUpPushNotifications()
    }

    /**
     * Applies only when the intent is a launcher start (ACTION_MAIN with CATEGORY_LAUNCHER). It
     * resets any full-brightness override from setScreenBrightnessFull to the system level.
     * Deep-link and other intents keep the current brightness, and a null window does nothing.
     */
    private fun applyLauncherBrightness(intent: Intent?) {
        if (intent != null &&
            intent.action == Intent.ACTION_MAIN &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        ) {
            val activityWindow = window ?: return
            val params = activityWindow.attributes
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            activityWindow.attributes = params
        }
    }

    /**
     * Runs after setupWebView, which reads the same isFirstRun flag to wipe web data, so both
     * decisions see the same value. Within this class the flag is set false only in clearAppData.
     */
    private fun showIntroIfNeeded() {
        if (preferencesManager.isFirstRun) {
            val intent = Intent(this, IntroActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The callback is always enabled, so it consumes every back press. The presenter decides what
     * to do from a snapshot of the back/forward list; the activity never finishes on back by
     * itself here.
     */
    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    webViewPresenter.onBackPressed(
                        webView.copyBackForwardList()
                    )
                }
            },
        )
    }

    private fun injectDependencies() {
        (application as Application).appComponent.newWebViewSubcomponent(AppModule2(this, this)).inject(this)
    }

    private fun checkAppMigration() {
        webViewPresenter.verifyAppMigration()
    }

    /**
     * The error screens in showConnectionError and showUnknownErrorScreen use these views, so they
     * must be bound before the presenter can report an error.
     */
    private fun bindErrorViews() {
        noConnectionLayout = findViewById(R.id.no_connection_layout)
        errorScreenButton = findViewById(R.id.error_button)
        errorMessage = findViewById(R.id.error_message)

    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why it is
     * called from onCreate. Only a RESULT_OK result with a data string yields a one-element array,
     * for example a single content URI. Any other outcome passes null, which the WebView treats as
     * a cancelled selection. Only the single data URI is read.
     */
    private fun registerFileChooserLauncher() {
        fileChooserLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val results =
                    result.data?.dataString
                        ?.takeIf { result.resultCode == Activity.RESULT_OK && result.data != null }
                        ?.let { arrayOf(it.toUri()) }
                fileChooserCallback?.onReceiveValue(results)
                fileChooserCallback = null
            }
    }

    private fun subscribeToBridgeEvents() {
        webViewPresenter.subscribeToEvents()
    }

    /**
     * Both launchers are registered in onCreate, and each forwards a result only on RESULT_OK. The
     * manager reports a captured image as base64, which is evaluated as
     * onImageCaptured('<base64>') on the UI thread. A missing camera permission is requested with
     * code 13, which leads to launchCamera in onRequestPermissionsResult once granted.
     */
    private fun registerImagePickerLaunchers() {
        val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) imagePickerManager.handleGalleryResult(result.data)
        }
        val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) imagePickerManager.handleCameraResult()
        }

        imagePickerManager.setLaunchers(
            galleryLauncher = galleryLauncher,
            cameraLauncher = cameraLauncher,
            onImageCaptured = { base64 ->
                val js = "onImageCaptured('$base64')"
                runOnUiThread {
                    webView.evaluateJavascript(js, null)
                }
            },
            onCameraPermissionNeeded = {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA)
            },
        )
    }

    /**
     * webView.url is null if nothing has loaded yet. This runs inside the referrer callback, after
     * openIntent.
     */
    private fun migrateUser() {
        webViewPresenter.handleUserMigration(webView.url)
    }

    private fun bindProgressBar() {
        progressBar = findViewById(R.id.progress_bar)
    }

    private fun initShortcuts() {
        shortcutsProvider.publishDynamicShortcuts(this)
    }


    /**
     * On API levels below 31 nothing here runs and no splash condition is installed. On 31 and
     * above the splash is held until the coroutine clears the flag after 1000 ms. lifecycleScope
     * cancels that coroutine if the activity is destroyed first.
     */
    private fun setupSplashScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen().setKeepOnScreenCondition {
                keepSplashOnScreen // show splash screen until keepSplashOnScreen == false
            }

            lifecycleScope.launch {
                delay(SPLASHSCREEN_DELAY)
                keepSplashOnScreen = false
            }
        }
    }

    /**
     * The scroll listener set in setupWebView also writes swipeRefreshLayout. It only fires after
     * onCreate completes, so binding the view here, after setupWebView, is early enough.
     * checkPullToRefresh, showWebContent and showErrorLayout later change isEnabled as well.
     */
    private fun setupSwipeRefresh() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setOnRefreshListener {
            showProgress()
            webView.reload()
        }
        swipeRefreshLayout.isEnabled = true
    }

    /**
     * The action bar starts hidden, and only showToolbarTitle shows it again. The close button
     * hands the presenter the current back/forward list rather than finishing the activity.
     */
    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        closeButton = findViewById(R.id.close_button)
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
        closeButton.setOnClickListener {
            webViewPresenter.onCloseClicked(webView.copyBackForwardList())
        }
    }

    private fun setupWebView() {
        webView = findViewById(R.id.webview)
        webViewLayout = findViewById(R.id.webview_layout)

        // Clear all stored web data on the first run
        val shouldClearCache = preferencesManager.isFirstRun

        if (shouldClearCache) {
            // Cookie removal is asynchronous; flushing inside its callback writes the emptied
            // store to disk only after the removal has finished.
            WebStorage.getInstance().deleteAllData()
            webView.clearCache(true)
            webView.clearHistory()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies {
                cookieManager.flush()
            }
        }

        // MIXED_CONTENT_NEVER_ALLOW blocks http subresources on https pages. The user agent keeps
        // the WebView's default string and appends a suffix, giving "<default>
        // Android_HybridZallavan".
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            userAgentString = "$userAgentString Android_HybridZallavan"
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        webView.apply {
            isVerticalScrollBarEnabled = true

            webViewClient =
                object : BaseWebViewClient() {
                    // Runs for every finished page load. The review handler is notified before the
                    // presenter.
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        reviewApplicationHandler.onPageLoaded(this@WebViewActivity)
                        webViewPresenter.onPageFinished(url)
                    }

                    // Consents are synced before each navigation starts. A null URL skips the
                    // toolbar update, but the presenter is still told about the start with null.
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)
                        consentsManager.syncConsents()
                        url?.let {
                            val uri = url.toUri()
                            webViewPresenter.updateToolbar(uri)
                        }
                        webViewPresenter.onPageStarted(url)
                    }

                    // Subresource and iframe errors are ignored. On the first main-frame error the
                    // web layout is hidden and the same URL is reloaded after 200 ms. If that
                    // reload fails too, hasMainFrameError is already true and the presenter
                    // receives the error. A null request does nothing beyond super. The webView
                    // parameter shadows the activity field.
                    override fun onReceivedError(
                        webView: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?,
                    ) {
                        super.onReceivedError(webView, request, error)

                        if (request != null && !request.isForMainFrame) {
                            return
                        }
                        if (request != null && request.isForMainFrame && !hasMainFrameError) {
                            webViewLayout.visibility = View.GONE

                            hasMainFrameError = true

                            // The layout stays hidden after this retry until showWebContent makes
                            // it visible again.
                            if (webView != null) {
                                webView.postDelayed({
                                    webView.loadUrl(request.url.toString())
                                }, 200) // ugly hack for reloading page in case of error
                            }

                        } else if (request != null && request.isForMainFrame) {
                            webViewPresenter.onReceivedError(error, request.url.toString())
                        }
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?,
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    // Returning true stops the WebView from loading the URL itself, and the
                    // presenter's handleUrl decides this. The progress bar is shown for every
                    // navigation attempt, including ones the presenter handles elsewhere.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        showProgress()
                        val url = request.url
                        return webViewPresenter.handleUrl(url)
                    }
                }
            webChromeClient =
                object : WebChromeClient() {
                    override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
                        return super.onConsoleMessage(message)
                    }

                    // newProgress runs from 0 to 100. A hidden bar is shown again first, then
                    // updated without animation so it tracks load progress directly.
                    override fun onProgressChanged(
                        view: WebView?,
                        newProgress: Int,
                    ) {
                        super.onProgressChanged(view, newProgress)
                        if (progressBar.visibility == View.GONE) showProgress()

                        progressBar.setProgress(newProgress, false)
                    }

                    // A still-pending earlier callback is answered with null first, because the
                    // WebView waits for an answer to each chooser request. Returning true promises
                    // a later delivery through fileChooserLauncher. Returning false after nulling
                    // the callback means no delivery will come, for example when createIntent
                    // yields null or no app can handle the intent.
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?,
                    ): Boolean {
                        fileChooserCallback?.onReceiveValue(null)
                        fileChooserCallback = filePathCallback

                        val intent = fileChooserParams?.createIntent()
                        if (intent != null) {
                            try {
                                fileChooserLauncher.launch(intent)
                            } catch (e: ActivityNotFoundException) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                fileChooserCallback = null
                                showUnknownError()
                                return false
                            }
                        } else {
                            fileChooserCallback = null
                            showUnknownError()
                            return false
                        }

                        return true
                    }
                }

            // Each object becomes a global JavaScript object under the given name for pages loaded
            // in this WebView. Interfaces added with addJavascriptInterface become visible from
            // the next page load.
            addJavascriptInterface(ShareBridge(this@WebViewActivity), "AndroidHybridShareInterface")
            addJavascriptInterface(paymentInterface, "TokenPaymentInterface")
            addJavascriptInterface(walletInterface, "GPayWalletInterface")
            addJavascriptInterface(ReviewBridge(reviewApplicationHandler), "ReviewApplicationInterface")
            addJavascriptInterface(BarcodeBridge(this@WebViewActivity), "ScannerInterface")
            addJavascriptInterface(cameraInterface, "CameraInterface")
            addJavascriptInterface(brightnessInterface, "BrightnessInterface")
            // Pull-to-refresh is enabled only when the page has not opted out and is scrolled to
            // the very top. For example, scrollY = 120 disables it until the user scrolls back to
            // 0.
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                swipeRefreshLayout.isEnabled = pullToRefreshEnabled && scrollY == 0
            }
            setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
                webViewPresenter.startDownload(url, userAgent, contentDisposition, mimetype)
            }
        }
    }

    /**
     * The order matters. The splash is installed before the layout, and injection precedes every
     * step that uses injected objects. The result launchers are registered while still in
     * onCreate, as the Activity Result API requires. The launch intent is not opened here but only
     * after the install referrer arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSplashScreen()
        setContentView(R.layout.activity_webview_container)

        injectDependencies()
        subscribeToBridgeEvents()
        setupToolbar()
        setupWebView()
        registerBackHandler()
        setupSwipeRefresh()
        bindErrorViews()
        bindProgressBar()
        initShortcuts()
        showIntroIfNeeded()
        registerFileChooserLauncher()
        registerImagePickerLaunchers()
        checkAppMigration()
        applyLauncherBrightness(intent)
        // The referrer is saved to urlProvider before the launch intent is opened and before push
        // setup and user migration run.
        installReferrerManager.requestInstallReferrer(this) { installReferrer ->
            urlProvider.saveInstallReferrer(installReferrer)
            webViewPresenter.openIntent(intent)
            setUpPushNotifications()
            migrateUser() //✅ wysłane PO otrzymaniu referrera
        }
    }

    /**
     * After cancel, the scope cannot start new coroutines. A recreated activity gets a fresh one
     * through its own injection.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    /**
     * Delivers a new intent to the existing instance. The launcher brightness reset is applied to
     * it, and the presenter opens it just as it does for the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        applyLauncherBrightness(intent)
        webViewPresenter.openIntent(intent)
    }


    /**
     * Two request codes are handled independently: 13 for the camera and 1 for notifications. An
     * empty grantResults, as on a cancelled request, counts as a denial in both cases.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePickerManager.launchCamera()
            } else {
                Toast.makeText(this, R.string.cameraPermissionHint, Toast.LENGTH_SHORT).show()
            }
        }
        if (requestCode == 1) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                webViewPresenter.onNotificationPermissionDenied()
            } else {
                webViewPresenter.setUpPushNotifications()
            }
        }
    }

    /**
     * Each time the activity becomes visible, any leftover refresh spinner is cleared and the
     * progress bar is scheduled to hide.
     */
    override fun onStart() {
        super.onStart()
        hideRefreshAndProgress()
    }

    /**
     * Flushing writes in-memory cookies to persistent storage, so the session survives if the
     * process is killed while in the background.
     */
    override fun onStop() {
        super.onStop()
        CookieManager.getInstance().flush()
    }

    override fun hideActionBar() {
        supportActionBar?.hide()
    }

    /**
     * The spinner stops immediately. The bar is hidden and reset to 0 about 1000 ms later, on an
     * animation frame.
     */
    override fun hideRefreshAndProgress() {
        swipeRefreshLayout.isRefreshing = false
        progressBar.postOnAnimationDelayed({
            progressBar.visibility = View.GONE
            progressBar.setProgress(0, true)
        }, 1000)
    }

    override fun checkReadyToPay(listener: PaymentVerificationCallback) {
        googlePayService.checkReadyToPay(listener)
    }

    /**
     * evaluateJavascript returns the result as a JSON string, so a boolean true arrives as the
     * text "true". When the marker element is absent, only the flag is restored; isEnabled itself
     * changes at the next scroll event.
     */
    override fun checkPullToRefresh() {
        val js = "document.querySelector('.no-pull-to-refresh') ? true : false;"
        webView.evaluateJavascript(js) { result ->
            if (result == "true") {
                swipeRefreshLayout.isEnabled = false
                pullToRefreshEnabled = false
            } else {
                pullToRefreshEnabled = true
            }
        }
    }

    override fun enqueueDownload(request: DownloadManager.Request) {
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    /**
     * Negative steps go back and positive steps go forward; for example, -2 moves two entries
     * back.
     */
    override fun goBackOrForward(steps: Int) = webView.goBackOrForward(steps)

    override fun reloadWebView() = webView.reload()

    override fun getHostActivity(): Activity = this

    override fun notifyPaymentFinished(isFinished: Boolean) {
        PaymentResultNotifier().notifyPaymentFinished(isFinished, webView)
        hideRefreshAndProgress()
    }

    /**
     * Like openDialer and openUrlExternally, this goes through the overridden startActivity.
     * IntentInterceptor may therefore send the URI to the presenter instead of launching an app.
     */
    override fun openSmsComposer(url: Uri) {
        startActivity(Intent(Intent.ACTION_SENDTO, url))
    }

    /**
     * Uses startActivityForResult, so it bypasses the startActivity filter. The result returns in
     * onActivityResult under code 1100.
     */
    override fun openBarcodeScanner() {
        startActivityForResult(Intent(this, BarcodeLauncherActivity::class.java), 1100)
    }

    override fun openDialer(url: Uri) {
        val intent = Intent(Intent.ACTION_DIAL, url)
        startActivity(intent)
    }

    /**
     * Sends an HTTP POST with the given bytes as the body, for example form-encoded fields, and
     * shows the response in the WebView.
     */
    override fun postWebData(
        postUrl: String,
        postData: ByteArray,
    ) {
        webView.postUrl(postUrl, postData)
    }

    override fun openImagePicker() =
        imagePickerManager.showSourceDialog(this)

    /**
     * 1.0f forces maximum brightness for this window only. BRIGHTNESS_OVERRIDE_NONE returns
     * control to the system setting.
     */
    override fun setScreenBrightnessFull(enabled: Boolean) {
        val activityWindow = window ?: return
        val params = activityWindow.attributes
        params.screenBrightness = if (enabled) 1.0f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activityWindow.attributes = params
    }

    override fun navigateBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * The dialog text comes from resources. The message parameter is used as the URL loaded when
     * the positive button is pressed; if it is null, the button just closes the dialog.
     */
    override fun showMigrationDialog(message: String?) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.migration_dialog_title))
            .setMessage(getString(R.string.migration_dialog_message))
            .setPositiveButton("OK") { _, _ -> message?.let { webView.loadUrl(it) } }
            .setNegativeButton("Anuluj", null)
            .show()
    }

    /**
     * The action bar title is blanked and only the URI's host is shown in the custom title view,
     * without scheme or path. A URI with no host leaves the title empty.
     */
    override fun showToolbarTitle(url: Uri) {
        supportActionBar?.show()
        supportActionBar?.title = ""
        toolbarTitle.text = url.host
    }

    override fun showDownloadToast(fileName: String) {
        val message = getString(R.string.downloading) + " $fileName"
        Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Undoes what showErrorLayout and the first-error retry did: the web layout is visible and the
     * error layout is gone. Swipe refresh is turned off until the next scroll event re-evaluates
     * it.
     */
    override fun showWebContent() {
        swipeRefreshLayout.isEnabled = false
        webViewLayout.visibility = View.VISIBLE
        noConnectionLayout.visibility = View.GONE
    }

    /**
     * The callback is registered on the shared LoginManager before login starts. The login result
     * returns through onActivityResult and callbackManager. Success submits the token together
     * with the original request; cancel and error only stop the progress indicators.
     */
    override fun startFacebookLogin(request: SignInRequest) {
        this@WebViewActivity.pendingLoginRequest = request

        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    webViewPresenter.submitFacebookToken(request,result.accessToken.token)
                }

                override fun onCancel() {
                    hideRefreshAndProgress()
                }

                override fun onError(error: FacebookException) {
                    hideRefreshAndProgress()
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            },
        )

        loginManager.logInWithReadPermissions(this@WebViewActivity, listOf("email"))
    }


    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. The result arrives in
     * onRequestPermissionsResult under request code 1.
     */
    @RequiresApi(33)
    override fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            1,
        )
    }


    /**
     * Deletes the caches, the files directory, every shared-preferences file and every database of
     * the app. The shared_prefs directory is found as a sibling of filesDir inside the app data
     * directory. Each preferences file is first emptied through its SharedPreferences editor, so
     * instances already held in memory by the process lose their values too. isFirstRun is written
     * only after the wipe.
     */
    override fun clearAppData() {
        val internalCache = cacheDir
        internalCache.deleteRecursively()

        externalCacheDir?.deleteRecursively()

        val filesDir = filesDir
        filesDir.deleteRecursively()

        val sharedPrefsDir = File(applicationContext.filesDir.parent, "shared_prefs")
        if (sharedPrefsDir.exists() && sharedPrefsDir.isDirectory) {
            sharedPrefsDir.listFiles()?.forEach { file ->
                val prefName = file.name.removeSuffix(".xml")
                val prefs = applicationContext.getSharedPreferences(prefName, MODE_PRIVATE)
                prefs.edit().clear().apply()
                file.delete()
            }
        }

        val databases = databaseList()
        databases.forEach {
            deleteDatabase(it)
        }

        preferencesManager.isFirstRun = false
        // The wipe also cleared the application config that the app fetched at start.
        (application as Application).appComponent.getAppManager().refreshConfig()
    }

    override fun openUrlExternally(url: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    /**
     * The headers are sent with this one request only, not with later navigations or subresources.
     */
    override fun loadUrlWithHeaders(
        url: Uri,
        headers: Map<String, String>,
    ) {
        webView.loadUrl(url.toString(), headers)
    }

    /**
     * Null until the WebView has started a first load.
     */
    override fun getCurrentUrl(): String? = webView.url


    override fun notifyWalletAvailable(isAvailable: Boolean) {
        WalletResultNotifier().notifyWalletAvailable(isAvailable, webView)
        hideRefreshAndProgress()
    }

    /**
     * Swipe refresh is enabled by showErrorLayout, so either pulling or the button retries. The
     * button reloads the current page, and each call replaces the previous click listener.
     */
    override fun showConnectionError() {
        showErrorLayout()

        errorScreenButton.setOnClickListener {
            swipeRefreshLayout.isRefreshing = true
            webView.reload()
        }
        errorMessage.text = getString(R.string.connection_error)
        errorScreenButton.text = getString(R.string.try_again)
    }

    /**
     * The button does not reload the failed page. It sends the site's main URL through the
     * presenter's handleUrl, so the presenter decides how that URL is opened.
     */
    override fun showUnknownErrorScreen() {
        showErrorLayout()

        errorScreenButton.setOnClickListener {
            swipeRefreshLayout.isRefreshing = true
            val url = urlProvider.getSiteUrl()
            webViewPresenter.handleUrl(url)
            noConnectionLayout.visibility = View.VISIBLE
            hideRefreshAndProgress()
        }

        errorMessage.text = getString(R.string.unknown_error)
        errorScreenButton.text = getString(R.string.main_page)
    }

    /**
     * The corner radius is computed in post because the button has no measured size until layout;
     * for example, 300 × 48 px gives a radius of 24. The background must be a RippleDrawable whose
     * layer 0 is the mask and layer 1 the content, both GradientDrawables, or the casts fail.
     */
    private fun showErrorLayout() {
        swipeRefreshLayout.isEnabled = true
        webViewLayout.visibility = View.GONE
        noConnectionLayout.visibility = View.VISIBLE
        swipeRefreshLayout.isRefreshing = false

        // Ustaw zaokrąglenia na podstawie rzeczywistego rozmiaru
        errorScreenButton.post {
            val width = errorScreenButton.width
            val height = errorScreenButton.height
            val radius = minOf(width, height) * 0.5f

            val ripple = errorScreenButton.background as RippleDrawable
            val content = ripple.getDrawable(1) as GradientDrawable
            content.cornerRadius = radius

            val mask = ripple.getDrawable(0) as GradientDrawable
            mask.cornerRadius = radius
        }
    }

    override fun showUnknownError() {
        Toast
            .makeText(
                applicationContext,
                getString(R.string.unknown_error_try_again_later),
                Toast.LENGTH_LONG,
            ).show()
    }

    /**
     * The dialog cannot be cancelled. Its positive listener is replaced after show by
     * bindPromptButton, which sets the button's own click listener, so tapping it opens the URL
     * without dismissing the dialog. The shown event is tracked right after show.
     */
    override fun showPrompt(prompt: Prompt) {
        val dialog = AlertDialog
            .Builder(this)
            .setMessage(prompt.message)
            .setPositiveButton(prompt.buttonText, null)
            .setCancelable(false)
            .create()

        dialog.setOnShowListener {
            bindPromptButton(dialog, prompt)
        }

        dialog.show()
        analyticsTracker.track(AnalyticsEvent.PromptShown)
    }

    /**
     * Routing by request code: 1100 is the barcode scanner, the Facebook login offset goes to
     * callbackManager, and Google Pay's code goes to the payment branch. Any other code only stops
     * the progress indicators.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1100) {
            showProgress()
            if (data != null) {
                val url = data.data
                if (url != null) {
                    // A URI result is treated like a navigation. Otherwise the code extra is sent
                    // to the page, with a missing format defaulting to 0.
                    webViewPresenter.handleUrl(url)
                } else {
                    data.extras?.getString("code")?.let { scannedCode ->
                        val format = data.extras?.getInt("format") ?: 0
                        scheduleCodeScanned(scannedCode, format)
                    }
                }
            }
            // Only a loaded URL ends the progress when its page finishes; a code or no result ends it here.
            if (data?.data == null) hideRefreshAndProgress()
            return
        }

        // Google Pay data is parsed and its token, which may be null, goes to the presenter. A
        // missing data intent is reported to the page as an unfinished payment.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == GooglePayService.LOAD_PAYMENT_DATA_REQUEST_CODE) {
            if (data != null) {
                val googlePayResult = googlePayService.parseResult(data)
                webViewPresenter.handlePaymentData(googlePayResult?.token)
                return
            }
            notifyPaymentFinished(false)
        } else {
            hideRefreshAndProgress()
        }
    }

    /**
     * Restarts the bar at 0 and makes it visible. The WebView clients, swipe refresh and the
     * scanner result call this at the start of work that hideRefreshAndProgress later ends.
     */
    fun showProgress() {
        progressBar.setProgress(0, true)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * The payment result returns in onActivityResult under
     * GooglePayService.LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    override fun startGooglePay(posId: String, merchantName: String, cart: Cart) {
        googlePayService.requestPayment(cart, posId, merchantName)
    }

    override fun clearWebHistory() = webView.clearHistory()

    /**
     * Runs from the dialog's OnShowListener, because getButton only returns the button once the
     * dialog has been shown. The URL opens through the startActivity filter, and the click is
     * tracked after that.
     */
    private fun bindPromptButton(
        alertDialog: AlertDialog,
        prompt: Prompt,
    ) {
        val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener {
            openUrlExternally(prompt.url.toUri())
            analyticsTracker.track(AnalyticsEvent.Click)
        }
    }
}
