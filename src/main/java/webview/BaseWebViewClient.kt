package webview

import android.webkit.WebViewClient

/**
 * The WebViewClient the main screen extends.
 */
open class BaseWebViewClient : WebViewClient()
