/*
 * Forwards Ks interstitial interaction callbacks to the app's InterstitialAdListener and to the
 * adapter's report methods, reaching both through the InterstitialLoadListener that created it.
 * Close, skip and video start and end events are ignored.
 */
package com.zenreren.sdk.aip.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

public class InterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {

    public final InterstitialLoadListener owner;

    public InterstitialInteractionListener(InterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        // The adapter's report runs before the app callback here, as in show and dismiss; for a
        // video error the app hears first.
        owner.interstitial.reportClick();
        owner.listener.onAdClicked();
    }

    @Override
    public void onAdShow() {
        // One show is passed to the app as both a show and an exposure; the page's dismiss is
        // forwarded as the ad's dismiss.
        owner.interstitial.reportShow();
        owner.listener.onAdShow();
        owner.listener.onAdExposure();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onPageDismiss() {
        owner.interstitial.reportDismiss();
        owner.listener.onAdDismissed();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLogger.log(InterstitialAdapter.TAG, "onVideoPlayError s = %s ,i = %d", code, extra);
        // The SDK's extra code becomes the message text. For example, code 5 with extra 12 gives
        // ErrorInfo(5, "12").
        ErrorInfo info = new ErrorInfo(code, String.valueOf(extra));
        owner.listener.onAdError(info);
        owner.interstitial.reportError(info);
    }

    @Override
    public void onSkippedAd() {

    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayStart() {
    }
}
