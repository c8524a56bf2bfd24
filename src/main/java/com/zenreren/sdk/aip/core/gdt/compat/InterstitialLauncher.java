/*
 * Static helpers around one UnifiedInterstitialAD: loadAd must run before showAd, and the mute
 * flag is set ahead of loadAD.
 */
package com.zenreren.sdk.aip.core.gdt.compat;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.zenreren.sdk.api.VideoConfig;

/**
 * Loads and shows a GDT unified interstitial; the video config decides whether its video plays
 * muted.
 */
public class InterstitialLauncher {

    public static void loadAd(UnifiedInterstitialAD ad, VideoConfig videoConfig) {
        // A null videoConfig throws here, so the caller must supply one.
        ad.setVideoMuted(videoConfig.isAutoPlayMuted());
        ad.loadAD();
    }

    public static void showAd(UnifiedInterstitialAD ad, Activity activity) {
        ad.show(activity);
    }
}
