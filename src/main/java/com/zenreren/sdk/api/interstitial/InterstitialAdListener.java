/*
 * Callback contract for loading and displaying interstitials. It adds load, exposure, show, click,
 * video-cache, video-completion and dismissal events to AdBaseListener, which supplies onAdError.
 * EMPTY is a shared instance: exposure, show, click and dismissal only log under its tag, and the
 * other callbacks do nothing.
 */
package com.zenreren.sdk.api.interstitial;

import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.AdBaseListener;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;

public interface InterstitialAdListener extends AdBaseListener {

    // 空实现
    InterstitialAdListener EMPTY = new InterstitialAdListener() {

        public static final String TAG = "InterstitialAdListenerEmpty";

        @Override
        public void onAdError(ErrorInfo errorInfo) {
        }

        @Override
        public void onAdLoaded(AdInterface adInterface) {
        }

        @Override
        public void onAdExposure() {
            AdLogger.log(TAG, "onAdExposure");
        }

        @Override
        public void onAdShow() {
            AdLogger.log(TAG, "onAdShow");
        }

        @Override
        public void onAdClicked() {
            AdLogger.log(TAG, "onAdClicked");
        }

        @Override
        public void onAdVideoCached() {
        }

        @Override
        public void onAdVideoComplete() {

        }

        @Override
        public void onAdDismissed() {
            AdLogger.log(TAG, "onAdDismissed");
        }
    };


    /**
     * Receives the controller whose show methods display the ad; InterstitialAd keeps it for its
     * own show calls.
     */
    void onAdLoaded(AdInterface adInterface);

    void onAdExposure();

    void onAdShow();

    void onAdClicked();

    void onAdVideoCached();

    void onAdVideoComplete();

    void onAdDismissed();
}
