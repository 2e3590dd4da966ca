/*
 * Holds a URL and a target ImageView. When run, it asks the application's image loader to fetch
 * the URL with a LogoLoadCallback that writes into that view.
 */
package pl.zallavan.order.offerinfo;

import android.widget.ImageView;

import pl.zallavan.ZallavanApplicationBase;

class LogoLoadRunnable implements Runnable {

    final OfferInfoFragment fragment;
    final String url;
    final ImageView logoView;

    LogoLoadRunnable(OfferInfoFragment fragment, String logoUrl, ImageView shopLogo) {
        this.fragment = fragment;
        url = logoUrl;
        logoView = shopLogo;
    }

    @Override
    public void run() {
        ZallavanApplicationBase.getAppComponent().getImageLoader().
                load(url, new LogoLoadCallback(this));
    }
}
