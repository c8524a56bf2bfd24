/*
 * Handles the outcome of a click report. onRetry dismisses the splash one second later, and
 * onError shows error 500; neither uses the code it receives.
 */
package com.zenreren.sdk.aip.splash;

import android.os.Handler;

import com.zenreren.sdk.aip.core.ads.ClickReporter;

public class SplashRetryCallback implements ClickReporter.Listener {
    public final SplashClickCallback owner;

    public SplashRetryCallback(SplashClickCallback obj) {
        super();
        this.owner = obj;
    }

    @Override
	public void onRetry(int code) {
        // This Handler binds to the calling thread's Looper, so the call must come from a thread
        // that has one. The 1000 ms delay postpones the dismissal.
        new Handler(new DismissHandlerCallback(this)).sendEmptyMessageDelayed(0, 1000);
    }

    @Override
	public void onError(int code) {
        SplashAd2.showError(this.owner.splash, 500);
    }
}
