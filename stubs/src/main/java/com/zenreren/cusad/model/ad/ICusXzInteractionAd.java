// Stand-in for our ad service's client SDK (com.zenreren.cusad); see README, "Stand-ins".
package com.zenreren.cusad.model.ad;

import android.app.Activity;

/** An interstitial ad: showAd reports show. */
public interface ICusXzInteractionAd {

    void setCusXzInteractionAdInteractionListener(ICusXzInteractionAdInteractionListener listener);

    void showAd(Activity activity);

    interface ICusXzInteractionAdInteractionListener {

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }
}
