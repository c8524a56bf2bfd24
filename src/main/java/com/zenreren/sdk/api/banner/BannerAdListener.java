/*
 * Callback contract the app implements for a single banner request.
 */
package com.zenreren.sdk.api.banner;

import com.zenreren.sdk.api.AdBaseListener;
import com.zenreren.sdk.api.AdInterface;

/**
 * Hears a banner: loaded (show it with show(ViewGroup)), then its show, exposure and clicks.
 * onAdError comes from AdBaseListener.
 */
public interface BannerAdListener extends AdBaseListener {

    /**
     * The app keeps this handle to display the banner itself.
     */
    void onAdLoaded(AdInterface adInterface);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();
}
