/*
 * Posted by ImageLoadCallback once the bitmap is stored, and reports the splash ad as loaded when
 * AdExecutor runs it.
 */
package com.zenreren.sdk.aip.splash4;

public class SplashShowRunnable implements Runnable {
    public final ImageLoadCallback imageLoadCallback;

    public SplashShowRunnable(ImageLoadCallback callback) {
        this.imageLoadCallback = callback;

    }

    @Override
    public void run() {
        SplashAd2.onLoaded(imageLoadCallback.splashAd);
    }
}
