/*
 * Bridges AdLoader results. On success, a new SplashAd2 loads the data with the adapter as its
 * callback. On failure, the app listener hears the error first, then the adapter reports it.
 */
package com.zenreren.sdk.aip.splash;

import com.zenreren.sdk.aip.core.ads.AdData;
import com.zenreren.sdk.aip.core.ads.AdLoader;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdListener;

public class SplashLoadCallback implements AdLoader.Callback {
    public final SplashAdListener listener;
    public final SplashAdLoader adLoader;

    public SplashLoadCallback(SplashAdLoader adLoader, SplashAdListener listener) {
        this.adLoader = adLoader;
        this.listener = listener;
    }

    @Override
    public void onLoaded(AdData data) {
        new SplashAd2().load(data, adLoader);
    }

    @Override
    public void onError(ErrorInfo info) {
        listener.onAdError(info);
        this.adLoader.reportError(info);
    }
}
