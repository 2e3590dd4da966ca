/*
 * Carries a WebView load failure's code, description and URL in its message.
 */
package pl.zallavan.lite.model

class WebViewErrorException(errorCode: Int, description: String, url: String) :
    Exception("WebView error $errorCode: $description (url=$url)")
