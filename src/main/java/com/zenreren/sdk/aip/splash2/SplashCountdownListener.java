/*
 * Drives the splash countdown display. On each tick it rounds the remaining time to whole seconds
 * and writes it into the provider's skip view when that view is a TextView. It also forwards the
 * raw milliseconds to extended listeners. Finishing does nothing.
 */
package com.zenreren.sdk.aip.splash2;

import android.widget.TextView;

import com.zenreren.sdk.aip.core.ads.util.TickTimer;
import com.zenreren.sdk.api.splash.SplashAdExtListener;

/**
 * 倒计时（主动跳过）监听器
 */

public class SplashCountdownListener implements TickTimer.Listener {

    public final SplashAdHandler handler;

    public SplashCountdownListener(SplashAdHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounding gives 5300 ms → 5, 4700 ms → 5 and 400 ms → 0.
        int time = Math.round(millisUntilFinished / 1000f);
        // At 0 seconds the text is left unchanged, so the label never reads zero.
        if (SplashAdProvider.getSkipView(handler.owner) != null && SplashAdProvider.getSkipView(handler.owner) instanceof TextView &&
                time != 0) {
            TextView countdownView = (TextView) SplashAdProvider.getSkipView(handler.owner);
            countdownView.setText(String.format("跳过 %ds", time));
        }
        // Extended listeners get the unrounded milliseconds on every tick, including the final
        // ones.
        if (handler.listener instanceof SplashAdExtListener) {
            SplashAdExtListener extListener = (SplashAdExtListener) handler.listener;
            extListener.onAdTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
    }

}
