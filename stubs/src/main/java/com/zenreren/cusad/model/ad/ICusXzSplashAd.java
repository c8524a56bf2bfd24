// Stand-in for our ad service's client SDK (com.zenreren.cusad); see README, "Stand-ins".
package com.zenreren.cusad.model.ad;

import android.view.View;

/** A splash ad: its view reports show once attached and click when clicked. */
public interface ICusXzSplashAd {

    void setCusXzSplashAdInteractionListener(ICusXzSplashAdInteractionListener listener);

    /** Null when the ad arrived after its activity had finished. */
    View getAdView();

    interface ICusXzSplashAdInteractionListener {

        void onAdShow();

        void onAdClick();

        void onAdSkip();

        void onAdDismissed();
    }
}
