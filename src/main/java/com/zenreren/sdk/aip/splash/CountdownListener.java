/*
 * Relays countdown timer events to a splash ad. Each tick is forwarded as remaining milliseconds,
 * and when the timer finishes the splash is dismissed.
 */
package com.zenreren.sdk.aip.splash;

import com.zenreren.sdk.aip.core.ads.util.TickTimer;

public class CountdownListener implements TickTimer.Listener {
    public final SplashAd2 splash;

    public CountdownListener(SplashAd2 obj) {
        super();
        this.splash = obj;
    }

    @Override
	public void onTick(long millis) {
        SplashAd2.notifyTick(this.splash, millis);
    }

    @Override
	public void onFinish() {
        SplashAd2.notifyDismissed(this.splash);
    }
}
