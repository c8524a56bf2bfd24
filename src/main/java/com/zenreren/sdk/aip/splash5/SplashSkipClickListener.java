/*
 * Click handler for the app's own skip view. An ext listener first hears onAdSkip, then the
 * adapter's resetAd runs, and the splash is dismissed at once, which tells the app and then the
 * adapter.
 */
package com.zenreren.sdk.aip.splash5;

import android.view.View;

import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

public class SplashSkipClickListener implements View.OnClickListener {

    public final SplashAdapter adapter;
    public final SplashAdListener listener;

    public SplashSkipClickListener(SplashAdapter adapter, SplashAdListener listener) {

        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener instanceof SplashAdExtListener) {
            ((SplashAdExtListener) listener).onAdSkip();
        }
        SplashAdapter.resetAd(adapter);

        AdLogger.log(SplashAdapter.TAG, "build onAdDismiss2");
        SplashAdapter.dismiss(adapter,listener);

    }
}
