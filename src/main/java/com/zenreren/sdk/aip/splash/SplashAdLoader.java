/*
 * Adapter entry point for splash ads. load hands the request to AdLoader with a callback that
 * builds a SplashAd2 on success, and returns true without waiting for the result.
 */
package com.zenreren.sdk.aip.splash;

import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.ads.AdLoader;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.api.splash.SplashAdListener;

public class SplashAdLoader extends BaseAdAdapter {

    @Override
    public boolean load(AdRequest request) {
        SplashAdListener listener = (SplashAdListener) request.getListener();
        SplashLoadCallback callback = new SplashLoadCallback(this, listener);
        AdLoader.load(request, callback);
        return true;
    }

}
