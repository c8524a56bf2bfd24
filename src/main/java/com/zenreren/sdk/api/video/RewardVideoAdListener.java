/*
 * Callback contract for a reward video request; the ad arrives through onAdLoaded for the app to
 * show.
 */
package com.zenreren.sdk.api.video;

import com.zenreren.sdk.api.AdBaseListener;
import com.zenreren.sdk.api.AdInterface;

import java.util.Map;

/**
 * Listener of a reward video. onReward may receive null.
 */
public interface RewardVideoAdListener extends AdBaseListener {

    void onAdLoaded(AdInterface adInterface);

    void onAdShow();

    void onAdExposure();

    void onAdClicked();

    void onAdVideoCached();

    void onAdVideoCompleted();

    /**
     * Implementations must handle a null map.
     */
    void onReward(Map<String, Object> map);

    void onAdDismissed();
}
