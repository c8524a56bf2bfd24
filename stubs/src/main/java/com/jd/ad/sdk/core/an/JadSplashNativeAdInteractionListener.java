package com.jd.ad.sdk.core.an;

import android.view.View;

/**
 * Stand-in for the JD ad SDK (outside code; see README, "Stand-ins"): what a registered splash
 * view reports.
 */
public abstract class JadSplashNativeAdInteractionListener {

    public abstract void nativeAdDidClose(JadNativeAd ad, View view);

    public abstract void nativeAdDidClick(JadNativeAd ad, View view);

    public abstract void nativeAdForSplashCountdown(JadNativeAd ad, int seconds);

    public abstract void nativeAdBecomeVisible(JadNativeAd ad);
}
