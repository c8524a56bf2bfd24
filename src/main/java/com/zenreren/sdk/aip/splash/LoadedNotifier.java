/*
 * Runnable that SplashImageListener posts after a bitmap arrives, so the splash's loaded
 * notification runs on the AdExecutor handler.
 */
package com.zenreren.sdk.aip.splash;

public class LoadedNotifier implements Runnable {
    public final SplashImageListener listener;

    public LoadedNotifier(SplashImageListener obj) {
        this.listener = obj;
    }

    @Override
    public void run() {
        SplashAd2.notifyLoaded(this.listener.splash);
    }
}
