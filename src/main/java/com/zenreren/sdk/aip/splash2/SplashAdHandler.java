/*
 * Receives splash events from the ad network SDK for one SplashAdProvider and forwards them to the
 * caller's listener and the provider's reporting. A load reports the provider itself and also
 * reaches extended listeners, while failures use error code 109. onAdPresent acts only while
 * adShown is false, and dismissal cancels any countdown before reporting.
 */
package com.zenreren.sdk.aip.splash2;

import android.view.View;

import com.baidu.mobads.sdk.api.SplashLpCloseListener;
import com.zenreren.sdk.aip.core.ads.util.TickTimer;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;

/**
 * BDSplashAdListener 监听器
 */

public class SplashAdHandler implements SplashLpCloseListener {

    public final SplashAdProvider owner;
    public final View skipView;
    public final SplashAdListener listener;

    public SplashAdHandler(SplashAdProvider owner, View skipView, SplashAdListener listener) {
        this.owner = owner;
        this.skipView = skipView;
        this.listener = listener;
    }

    @Override
    public void onADLoaded() {
        this.owner.reportLoaded(this.owner);
        if (listener instanceof SplashAdExtListener) {
            SplashAdExtListener extListener = (SplashAdExtListener) listener;
            extListener.onAdLoaded(owner);
        }
    }
    @Override
    public void onAdFailed(String error) {
        // The SDK gives only a message, so a fixed code is attached.
        ErrorInfo errorInfo = new ErrorInfo(109, error);
        owner.reportError(errorInfo);
        listener.onAdError(errorInfo);
    }

    public void onAdPresent() {
        if (!SplashAdProvider.isAdShown(owner)) {
            // skipView here is the caller's view, which may be null. In that case the handler runs
            // its own countdown on the provider's fallback skip view.
            if (skipView == null) {
                // The countdown runs 5300 ms, ticking every 200 ms, and each tick goes to
                // SplashCountdownListener.
                owner.countdown = new TickTimer(SplashAdProvider.getSkipView(owner), new SplashCountdownListener(this), 5300L, 200L);
                owner.countdown.start();
            }
            SplashAdProvider.setAdShown(owner, true);
            // Reveals the skip view, which load left at 0.01 alpha.
            SplashAdProvider.getSkipView(owner).setAlpha(1);
            owner.reportShow();
            listener.onAdShow();
        }
    }

    public void onAdClick() {
        owner.reportClick();
        listener.onAdClicked();
    }

    public void onAdDismissed() {
        if (owner.countdown != null) owner.countdown.cancel();
        owner.reportDismiss();
        listener.onAdDismissed();
    }

    public void onLpClosed() {
    }

}
