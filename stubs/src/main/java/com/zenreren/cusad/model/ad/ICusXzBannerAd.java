// Stand-in for our ad service's client SDK (com.zenreren.cusad); see README, "Stand-ins".
package com.zenreren.cusad.model.ad;

import android.view.View;

/** A banner ad: its view reports show once attached and click when clicked. */
public interface ICusXzBannerAd {

    void setCusXzBannerAdInteractionListener(ICusXzBannerAdInteractionListener listener);

    /** Null when the ad arrived after its activity had finished. */
    View getAdView();

    interface ICusXzBannerAdInteractionListener {

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }
}
