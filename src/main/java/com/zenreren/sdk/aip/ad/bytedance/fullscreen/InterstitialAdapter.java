/*
 * Adapts CSJ full-screen video to the interstitial listener. load stores the request and listener
 * and waits for SDK init before fetching. The loaded ad is kept in videoAd, and the listener hears
 * onAdLoaded with this adapter. show takes videoAd and clears it before playing, so each load
 * gives exactly one play. The SDK's interaction callbacks are reported to the adapter first, then
 * forwarded to the listener.
 */
package com.zenreren.sdk.aip.ad.bytedance.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zenreren.sdk.aip.ad.AdLoadCallback;
import com.zenreren.sdk.aip.adapter2.SdkInitializer;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.InterstitialRequest;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;

/**
 * CSJ interstitial, a full-screen video. After SDK init it loads the video; show plays it once.
 */
public class InterstitialAdapter extends BaseAdAdapter implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public static final String TAG = "LLCSJFSVIMPL";
    public InterstitialRequest request;
    public InterstitialAdListener listener;
    public TTFullScreenVideoAd videoAd;

    @Override
    public boolean load(AdRequest adRequest) {
        // The casts require an InterstitialRequest whose listener is an InterstitialAdListener.
        request = (InterstitialRequest) adRequest;
        listener = (InterstitialAdListener) adRequest.getListener();
        Context context = adRequest.getContext();
        SdkInitializer.init(context, adRequest.getAppId(), context.getPackageName(),
                new AdLoadCallback(adRequest, this, this::loadVideo));
        return true;
    }

    private void loadVideo() {
        AdSlot slot = new AdSlot.Builder().setCodeId(request.getPosId()).build();
        SdkInitializer.createAdNative(request.getContext(), request).loadFullScreenVideoAd(slot, this);
    }

    @Override
    public void onError(int code, String message) {
        ErrorInfo error = new ErrorInfo(code, message);
        reportError(error);
        listener.onAdError(error);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // videoAd is set before the listener is told, so a show called from inside onAdLoaded
        // finds the ad.
        videoAd = ad;
        ad.setFullScreenVideoAdInteractionListener(this);
        reportLoaded(this);
        listener.onAdLoaded(this);
    }

    @Override
    public boolean show() {
        // Plays on the activity stored in the request.
        return show(request.getActivity());
    }

    /**
     * Plays the video once; false before the load or when shown already.
     */
    @Override
    public boolean show(Activity activity) {
        TTFullScreenVideoAd ad = videoAd;
        if (ad == null) {
            return false;
        }
        // videoAd is cleared before the play call. For example: load, then show returns true, and
        // a second show returns false until the next load.
        videoAd = null;
        ad.showFullScreenVideoAd(activity);
        return true;
    }

    @Override
    public void onAdShow() {
        // For this format, the SDK's show event counts as both a show and an exposure.
        reportShow();
        reportExposure();
        listener.onAdShow();
        listener.onAdExposure();
    }

    @Override
    public void onAdVideoBarClick() {
        // A tap on the video bar is what counts as a click here.
        reportClick();
        listener.onAdClicked();
    }

    @Override
    public void onVideoComplete() {
        reportVideoComplete();
        listener.onAdVideoComplete();
    }

    @Override
    public void onAdClose() {
        // Closing the video is reported as a dismiss.
        reportDismiss();
        listener.onAdDismissed();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
