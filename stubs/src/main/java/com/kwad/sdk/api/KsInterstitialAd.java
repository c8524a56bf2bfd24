/*
 * Stand-in of the Kuaishou ad SDK (see KsAdSDK): an interstitial made from its scene. Showing it
 * opens nothing; click() and close() stand for the user's taps.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {

    public final KsScene scene;
    public KsVideoPlayConfig shownWith;
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        this.scene = scene;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayStart();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        shownWith = config;
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }
    }

    public void click() {
        listener.onAdClicked();
    }

    public void close() {
        listener.onAdClosed();
        listener.onPageDismiss();
    }
}
