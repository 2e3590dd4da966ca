/*
 * Fills a caller-supplied WebViewActivity with its dependencies.
 */
package app.di;

import pl.zallavan.lite.WebViewActivity;

public interface WebViewInjector {
	void inject(WebViewActivity webViewActivity);
}
