/*
 * Version-2 form of InterstitialAd. Every constructor funnels into the four-argument one, which
 * hands AD_INTERSTITIAL_VERSION2 to the parent, so load builds requests with version 2. Loading,
 * showing and callback forwarding are inherited unchanged.
 */
package com.zenreren.sdk.api.interstitial;

import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.feedlist.AdSize;

/**
 * <pre>
 * <p>插屏广告，版本2
 * </pre>
 */
public class InterstitialAd2 extends InterstitialAd {

    public static final String TAG = "InterstitialAd2";

    public InterstitialAd2(String codeId, InterstitialAdListener interstitialAdListener) {
        // The video config defaults to null here, and the size to AdSize.AUTO in the next
        // constructor.
        this(codeId, interstitialAdListener, null);
    }

    public InterstitialAd2(String codeId, InterstitialAdListener interstitialAdListener, VideoConfig videoConfig) {
        this(codeId, interstitialAdListener, videoConfig, AdSize.AUTO);
    }

    public InterstitialAd2(String codeId, InterstitialAdListener interstitialAdListener,
                           VideoConfig videoConfig, AdSize adSize) {
        super(codeId, interstitialAdListener, videoConfig, adSize, AD_INTERSTITIAL_VERSION2);
    }

    public static final int AD_INTERSTITIAL_VERSION2 = 2;
}
