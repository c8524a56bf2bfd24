/*
 * Multi-slot interstitial that passes version 2 to MIInterstitialAd, so each per-slot
 * InterstitialAd it creates loads with version 2; all other behaviour is inherited.
 */
package com.zenreren.sdk.api.interstitial;

import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.feedlist.AdSize;

/**
 * <pre>
 * <p>多插屏广告合集，版本2
 * </pre>
 */
public class MIInterstitialAd2 extends MIInterstitialAd {

    public static final String TAG = "MIInterstitialAd2";

    public MIInterstitialAd2(String[] codeIds, InterstitialAdListener interstitialAdListener, VideoConfig videoConfig, AdSize adSize) {
        super(codeIds, interstitialAdListener, videoConfig, adSize, 2);
    }
}
