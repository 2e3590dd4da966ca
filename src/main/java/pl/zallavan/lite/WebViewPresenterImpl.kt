/*
 * Drives an Android WebView host screen: it turns incoming intents, links, back and close presses,
 * bridge events and page callbacks into calls on HostView. Every URL, whether from an intent, a
 * page link or the site fallback, goes through handleUrl. handleUrl either sends it to native
 * handling (sign-in, scanner, dialer, external apps) or loads it in the WebView with a Referer
 * header. Payment work is split across calls: a bridge event records the payment ID in
 * PaymentsViewModel and starts Google Pay, and handlePaymentData later reads that ID to finish the
 * payment. The flags hasError and backNavigationPending are shared between the page callbacks, so
 * their order (start, error, finish) decides what is shown.
 */
package pl.zallavan.lite

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.WebBackForwardList
import android.webkit.WebResourceError
import androidx.webkit.URLUtilCompat
import app.payments.PaymentsViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import da.PaymentVerificationCallback
import da.VerificationStatus
import app.webbridge.BridgeEvent
import app.ui.isNotNullOrEmpty
import webview.HostView
import app.abuse.AbuseReportingHandler
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import oe.appendQuery
import oe.hasQueryParam
import pl.zallavan.lite.managers.GoogleSignInManager
import pl.zallavan.lite.managers.GoogleSignInResult
import pl.zallavan.lite.managers.MigrationManager
import pl.zallavan.lite.managers.PaymentManager
import pl.zallavan.lite.managers.PaymentResult
import pl.zallavan.lite.managers.PushNotificationManager
import pl.zallavan.lite.model.WebViewErrorException
import payment.SignInRequest
import nonfatal.ErrorEvent
import app.links.UrlProvider
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.screenshot.ApplicationMigrationUseCase
import app.screenshot.PostNonfatalUseCase

class WebViewPresenterImpl(
    private val view: HostView,
    private val urlProvider: UrlProvider,
    private val abuseReportingHandler: AbuseReportingHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val events: SharedFlow<BridgeEvent>,
    private val coroutineScope: CoroutineScope,
    private val paymentManager: PaymentManager,
    private val paymentsViewModel: PaymentsViewModel,
    private val postNonfatalUseCase: PostNonfatalUseCase,
    private val googleSignInManager: GoogleSignInManager,
    private val migrationManager: MigrationManager,
    private val applicationMigrationUseCase: ApplicationMigrationUseCase,
    private val notificationsManager: PushNotificationManager
) : WebViewCallback {

    /**
     * Set by onReceivedError and cleared by onPageStarted, so onPageFinished shows web content
     * only when no error came in after the latest page start.
     */
    private var hasError = false
    /**
     * Set when onBackPressed reloads the site page instead of going back; the next onPageFinished
     * clears history so that page becomes the root entry.
     */
    private var backNavigationPending = false
    /**
     * Lets the saved install referrer be appended to only one same-site load; after the first such
     * load it stays false for the life of this presenter.
     */
    private var initialUrlPending = true

    /**
     * Scans from the current entry down to entry 0 and stops at the first one on the shop host
     * that is not a basket page. If none matches it returns 0, so closing falls back to the oldest
     * entry; if the current entry matches, it returns currentIndex.
     */
    private fun findLastValidPageIndex(list: WebBackForwardList): Int {
        var lastIndex = 0
        for (index in list.currentIndex downTo 0) {
            val url = list.getItemAtIndex(index).url
            if (urlProvider.isZallavanHost(Uri.parse(url)) && !urlProvider.isBasketHost(Uri.parse(url))) {
                lastIndex = index
                break
            }
        }
        return lastIndex
    }

    /**
     * Runs on coroutineScope, so the sign-in result arrives after handleUrl has already returned
     * true. A credential result is posted as a form to the Google login URL, keeping the return
     * URL and source from the original deep link.
     */
    private fun handleGoogleSignIn(uri: Uri) {
        coroutineScope.launch {
            when (val result = googleSignInManager.getGoogleSignInResult()) {
                is GoogleSignInResult.GoogleSignInSuccess -> {
                    view.hideRefreshAndProgress()
                }

                is GoogleSignInResult.GoogleSignInCredential -> {
                    submitCredential(
                        SignInRequest(
                            signInUrl = urlProvider.getGoogleLoginUrl(),
                            returnUrl = urlProvider.getReturnUrl(uri),
                            source = urlProvider.getSourceId(uri)
                        ), token = result.token
                    )
                }

                is GoogleSignInResult.GoogleSignInFailure -> {
                    FirebaseCrashlytics.getInstance().recordException(result.exception)
                    view.showUnknownError()
                }
            }
        }
    }

    /**
     * The payment ID must be stored before Google Pay starts, because handlePaymentData reads
     * currentPaymentId when the wallet result comes back. An empty result ends the flow at once as
     * a failure.
     */
    private fun handlePaymentCreated(token: String) {
        coroutineScope.launch {
            val result = paymentManager.getPayment(token)
            when (result) {
                is PaymentResult.Success -> {
                    paymentsViewModel.onPaymentCreated(paymentId = result.sourceSystemPaymentId)
                    view.startGooglePay(
                        posId = result.posId,
                        merchantName = result.merchantName,
                        cart = result.cart
                    )
                }

                is PaymentResult.Empty -> {
                    view.notifyPaymentFinished(false)
                }
            }
        }
    }

    /**
     * Builds an application/x-www-form-urlencoded body, e.g. token "a b" with returnUrl "/x" gives
     * "credential=a+b&returnUrl=%2Fx". Optional fields are added only when not null, and the
     * string is turned into UTF-8 bytes for the POST.
     */
    private fun postCredentialForm(
        request: SignInRequest,
        token: String,
        tokenKey: String
    ) {
        val encodedToken = URLEncoder.encode(token, "UTF-8")
        val postData = StringBuilder("$tokenKey=$encodedToken")
        request.returnUrl?.let {
            postData.append("&returnUrl=${URLEncoder.encode(it, "UTF-8")}")
        }
        request.source?.let {
            postData.append("&source=${URLEncoder.encode(it.toString(), "UTF-8")}")
        }
        val byteArrayData = postData.toString().toByteArray()
        view.postWebData(request.signInUrl, byteArrayData)
    }

    private fun isBrowsableViewIntent(intent: Intent): Boolean =
        intent.action == Intent.ACTION_VIEW &&
            intent.hasCategory(Intent.CATEGORY_BROWSABLE)

    /**
     * Both helpers read the history entry at an index, so they assume that entry exists;
     * onBackPressed calls the previous-page check only when currentIndex is 1, so it reads entry
     * 0.
     */
    private fun isCurrentUrlMainPage(list: WebBackForwardList): Boolean {
        val currentUrl = list.getItemAtIndex(list.currentIndex).url
        return urlProvider.isSameSiteLink(Uri.parse(currentUrl))
    }

    private fun isPreviousUrlMainPage(list: WebBackForwardList): Boolean {
        val previousUrl = list.getItemAtIndex(list.currentIndex - 1).url
        return urlProvider.isSameSiteLink(Uri.parse(previousUrl))
    }

    /**
     * The install referrer is appended only to a same-site link, and only while initialUrlPending
     * holds. The Referer is left out while the current page is on the account URL; for example, on
     * an account page no headers are sent, and elsewhere Referer is the site URL.
     */
    private fun loadUrlWithReferer(url: Uri) {
        val currentUrl = view.getCurrentUrl()
        val accountUrl = urlProvider.getAccountUrl().toString()
        val siteUrl = urlProvider.getSiteUrl().toString()
        val savedSessionId = urlProvider.getSavedInstallReferrer()
        var mutableUri = url

        if (!savedSessionId.isNullOrEmpty() &&
            initialUrlPending &&
            urlProvider.isSameSiteLink(mutableUri)
        ) {
            mutableUri = mutableUri.appendQuery(savedSessionId)
            initialUrlPending = false
        }

        view.loadUrlWithHeaders(
            mutableUri, if (
                currentUrl?.contains(accountUrl) == true
            ) emptyMap()
            else mapOf("Referer" to siteUrl)
        )
    }

    /**
     * Same form as submitFacebookToken, but the token goes under the key "credential" instead of
     * "code".
     */
    fun submitCredential(request: SignInRequest, token: String) {
        postCredentialForm(request, token, "credential")
    }

    /**
     * A shortcut intent carrying analytics_event is tracked as a shortcut and sets trackAnalytics
     * to false. That flag reaches handleUrl only on the data branch, where it skips the scanner
     * event. An intent URL extra takes precedence over intent data, and with neither the site URL
     * is loaded.
     */
    override fun openIntent(intent: Intent?) {
        // Check if the intent has an analytics event
        var trackAnalytics = true
        intent?.takeIf { it.hasExtra("analytics_event") }?.let {
            val analyticsEvent = it.getStringExtra("analytics_event")
            trackAnalytics = false
            analyticsEvent?.let { trackShortcut(it) }
        }

        // Handle the intent based on its type
        when {
            intent?.hasExtra("url") == true -> {
                val url = intent.getStringExtra("url")
                val uri = Uri.parse(url.orEmpty())
                handleUrl(uri)
            }

            intent?.data != null -> {
                intent.data?.let { intentData ->
                    var processedUri = intentData
                    // Only ACTION_VIEW plus CATEGORY_BROWSABLE counts as a deep link. Its event
                    // name is the URL with query values stripped, cut to 100 characters, and
                    // utm_source=deeplink is added only when the link has no utm_source of its
                    // own.
                    if (isBrowsableViewIntent(intent)) {
                        val trackedUrl = urlProvider.stripQueryValues(intentData).toString()
                        val formattedEventName = trackedUrl.take(100)
                        analyticsTracker.track(AnalyticsEvent.DeeplinkEvent(formattedEventName))

                        if (!processedUri.hasQueryParam("utm_source")) {
                            processedUri = processedUri.appendQuery("utm_source=deeplink")
                        }
                    }

                    handleUrl(processedUri, trackAnalytics)
                }
            }

            else -> {
                handleUrl(urlProvider.getSiteUrl())
            }
        }
    }

    /**
     * Without a logged-in user, app data is cleared and the migration form posted only when the
     * payload has both a URL and bytes; otherwise nothing happens. With a user, a failed migration
     * shows a dialog pointing to the login URL, and a successful one clears data and reloads.
     */
    override fun handleUserMigration(url: String?) {
        coroutineScope.launch {
            if (!migrationManager.hasLoggedInUser()) {
                val payload = migrationManager.buildMigrationPayload()
                if (!payload.url.isNullOrEmpty() && payload.byteArray != null) {
                    view.clearAppData()
                    view.postWebData(payload.url, payload.byteArray)
                }
            } else {
                val migrated = migrationManager.migrateLoggedInUserIfNeeded()
                if (!migrated) {
                    view.showMigrationDialog(urlProvider.getLoginUrl(url))
                } else {
                    view.clearAppData()
                    view.reloadWebView()
                }
            }
        }
    }

    /**
     * Two cases load the site page instead of going back: at entry 1 when entry 0 is the main
     * site, and at entry 0 when it is not. In the first case, going back would land on the main
     * site anyway. The reload sets backNavigationPending so history is cleared once the page
     * finishes.
     */
    override fun onBackPressed(webBackForwardList: WebBackForwardList) {
        if ((webBackForwardList.currentIndex == 1 &&
                isPreviousUrlMainPage(webBackForwardList)
                ) ||
            (webBackForwardList.currentIndex == 0 &&
                !isCurrentUrlMainPage(webBackForwardList)
            )
        ) {
            backNavigationPending = true
            handleUrl(urlProvider.getSiteUrl())
            return
        }

        view.navigateBackOrFinish()
    }

    /**
     * A null error gives code -1 and description "null". That code is not in connectionErrorCodes,
     * so the generic error screen is shown.
     */
    override fun onReceivedError(error: WebResourceError?, url: String) {
        hasError = true
        val description = error?.description.toString()
        val code = error?.errorCode ?: -1
        FirebaseCrashlytics.getInstance()
            .recordException(
                WebViewErrorException(
                    errorCode = code,
                    description = description,
                    url = url
                )
            )

        if (code in connectionErrorCodes) {
            view.showConnectionError()
        } else {
            view.showUnknownErrorScreen()
        }
    }

    override fun onCloseClicked(webBackForwardList: WebBackForwardList) {
        // The step counts every entry between here and the last shop page, repeats included.
        val lastPageIndex = findLastValidPageIndex(webBackForwardList) - webBackForwardList.currentIndex
        view.goBackOrForward(lastPageIndex)
    }

    /**
     * Depends on handlePaymentCreated having stored currentPaymentId earlier in the same payment
     * flow.
     */
    override fun handlePaymentData(inputData: String?) {
        coroutineScope.launch {
            val paymentId = paymentsViewModel.currentPaymentId
            val isPaymentProcessed = paymentManager.finishPayment(inputData, paymentId)
            view.notifyPaymentFinished(isPaymentProcessed)
        }
    }

    override fun onNotificationPermissionDenied() {
        notificationsManager.updateLastPromptTime()
    }

    /**
     * Collecting a SharedFlow never completes, so this coroutine runs until coroutineScope is
     * cancelled, and every call starts another collector. Each event is dispatched inside the
     * collector, so a long view call delays the events after it.
     */
    override fun subscribeToEvents() {
        coroutineScope.launch {
            events.collect { event ->
                when (event) {
                    is BridgeEvent.CreatePaymentEvent -> handlePaymentCreated(event.token)
                    BridgeEvent.WalletCheckEvent -> view.checkReadyToPay(
                        createA2APaymentVerificationCallback()
                    )
                    BridgeEvent.OpenEvent -> view.openImagePicker()
                    BridgeEvent.BrightenEvent -> view.setScreenBrightnessFull(true)
                    BridgeEvent.DarkenEvent -> view.setScreenBrightnessFull(false)
                }
            }
        }
    }

    override fun openExternalLink(url: Uri) {
        if (url.toString().isNotNullOrEmpty()) {
            handleUrl(url)
        }
    }

    /**
     * disableReminder runs on every call. It runs whether push is enabled, the permission prompt
     * is shown or nothing is done.
     */
    override fun setUpPushNotifications() {
        if (notificationsManager.isPushEnabled()) {
            notificationsManager.registerForPush()
        } else {
            val showPrompt = notificationsManager.shouldShowPrompt()
            if (showPrompt) {
                view.requestNotificationPermission()
            }
        }

        notificationsManager.disableReminder()
    }

    override fun updateToolbar(url: Uri) {
        if (urlProvider.isZallavanHost(url)) {
            view.hideActionBar()
        } else {
            view.showToolbarTitle(url)
        }
    }

    override fun verifyAppMigration() {
        coroutineScope.launch {
            applicationMigrationUseCase.execute()?.let {
                view.showPrompt(it)
            }
        }
    }

    /**
     * Resetting here means an error from a previous page cannot hide the content of a new one.
     */
    override fun onPageStarted(url: String?) {
        hasError = false
    }

    /**
     * History is cleared only after the page finishes, so the site page loaded by onBackPressed is
     * already in the list and is kept as the single entry.
     */
    override fun onPageFinished(url: String?) {
        if (backNavigationPending) {
            backNavigationPending = false
            view.clearWebHistory()
        }

        view.hideRefreshAndProgress()

        if (!hasError) {
            view.showWebContent()
        }

        view.checkPullToRefresh()

        CookieManager.getInstance().getCookie(url.orEmpty())
    }

    override fun submitFacebookToken(request: SignInRequest, token: String) {
        postCredentialForm(request, token, "code")
    }

    /**
     * The name guessed from the URL, Content-Disposition and MIME type is used both as the
     * notification title and as the file name in the public Downloads folder. The User-Agent
     * header is passed on so the download request matches the WebView's.
     */
    override fun startDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String
    ) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setMimeType(mimetype)
        request.addRequestHeader("User-Agent", userAgent)
        val title = URLUtilCompat.guessFileName(
            url,
            contentDisposition,
            mimetype
        )
        request.setTitle(title)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            title
        )
        view.enqueueDownload(request)
        view.showDownloadToast(
            fileName = title
        )
    }

    /**
     * Branches are checked in order, so a URL that fits several kinds is handled by the first
     * match. App or Facebook links with any host other than the three listed do nothing. The
     * method returns true on every path, including errors.
     */
    override fun handleUrl(url: Uri, trackAnalytics: Boolean): Boolean {
        when {
            url.toString().isEmpty() -> view.showUnknownErrorScreen()
            urlProvider.isAppOrFacebookLink(url) -> {
                when (url.host) {
                    "login-google" -> handleGoogleSignIn(url)
                    "login-facebook" -> view.startFacebookLogin(
                        SignInRequest(
                            signInUrl = urlProvider.getFacebookLoginUrl(),
                            returnUrl = urlProvider.getReturnUrl(url),
                            source = urlProvider.getSourceId(url)
                        )
                    )

                    "scanner" -> {
                        if (trackAnalytics) {
                            analyticsTracker.track(AnalyticsEvent.ScannerEvent)
                        }
                        view.openBarcodeScanner()
                    }
                }
            }

            // The extracted HTTP URL is passed back into handleUrl. If it is empty, the exception
            // is recorded and the nested call then hits the empty-URL branch and shows the error
            // screen.
            urlProvider.isChromeExtension(url) -> {
                val httpUrl = urlProvider.extractHttpUrl(url)
                if (httpUrl.toString().isEmpty()) {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Unable to handle url: $url"))
                }
                handleUrl(httpUrl)
            }

            urlProvider.isTelLink(url) -> {
                view.openDialer(url)
            }

            urlProvider.isMailLink(url) -> {
                view.openSmsComposer(url)
            }

            urlProvider.isOfferLink(url) -> {
                view.openUrlExternally(url)
            }

            urlProvider.isComplaintHost(url) -> {
                abuseReportingHandler.handleComplaint(url)
                loadUrlWithReferer(url)
            }

            else -> loadUrlWithReferer(url)
        }
        return true
    }

    /**
     * A new callback is made for each wallet check. Only VerificationStatus.SUCCESS counts as
     * available, so a null status reports unavailable and posts a nonfatal whose last field is
     * null.
     */
    private fun createA2APaymentVerificationCallback(): PaymentVerificationCallback {
        return object : PaymentVerificationCallback {
            override fun onFailure(e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                view.notifyWalletAvailable(isAvailable = false)
            }

            override fun onVerificationStatus(status: VerificationStatus?) {
                val isVerified = status == VerificationStatus.SUCCESS
                view.notifyWalletAvailable(isVerified)
                postNonfatalUseCase.post(
                    ErrorEvent("GooglePayVerificationStatus", null, null, status?.name)
                )
            }
        }
    }

    /**
     * Unknown shortcut names are ignored without tracking anything.
     */
    private fun trackShortcut(event: String) {
        when (event) {
            "shortcut_basket" -> analyticsTracker.track(AnalyticsEvent.BasketShortcutEvent)
            "shortcut_scan" -> analyticsTracker.track(AnalyticsEvent.ScanShortcutEvent)
            "shortcut_favourites" -> analyticsTracker.track(AnalyticsEvent.FavouritesShortcutEvent)
        }
    }

    companion object {
        // WebView host lookup, connect, IO and timeout error codes
        private val connectionErrorCodes = setOf(-2, -6, -7, -8)
    }
}
