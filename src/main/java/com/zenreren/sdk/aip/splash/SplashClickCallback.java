/*
 * Reacts to a click on the splash image. The countdown is stopped so it cannot dismiss the splash
 * mid-click, the click is announced, and the click is then reported with a callback that dismisses
 * the splash or shows an error depending on the outcome.
 */
package com.zenreren.sdk.aip.splash;

import android.view.View;

import com.zenreren.sdk.aip.core.ads.ClickBinder;
import com.zenreren.sdk.aip.core.ads.ClickInfo;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

public class SplashClickCallback implements ClickBinder.Listener {
    public final SplashAd2 splash;

    public SplashClickCallback(SplashAd2 obj) {
        super();
        this.splash = obj;
    }

    @Override
	public void onClick(View clicked, ClickInfo clickInfo) {
        AdLogger.log(SplashAd2.TAG, "onClick");
        SplashAd2.cancelCountdown(this.splash);
        SplashAd2.notifyClicked(this.splash);
        SplashAd2.getClickReporter(this.splash).report(SplashAd2.getAdData(this.splash), new SplashRetryCallback(this), clickInfo);
    }
}
