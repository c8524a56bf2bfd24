/*
 * Handles a tap on the splash skip view. Extended listeners get onAdSkip first. Then the countdown
 * is cancelled if one was started, the dismissal is reported, and the listener's onAdDismissed
 * fires.
 */
package com.zenreren.sdk.aip.splash2;

import android.view.View;

import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;

/**
 * 跳过按钮点击监听
 */

public class SkipClickListener implements View.OnClickListener {

    public final SplashAdProvider owner;
    public final SplashAdListener listener;

    public SkipClickListener(SplashAdProvider owner, SplashAdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener instanceof SplashAdExtListener) {
            SplashAdExtListener extListener = (SplashAdExtListener) listener;
            extListener.onAdSkip();
        }
        // A countdown exists only when the caller supplied no skip view, so the field may be null.
        if (owner.countdown != null) owner.countdown.cancel();
        owner.reportDismiss();
        listener.onAdDismissed();
    }

}
