/*
 * Adapts a CSJ splash to the splash listener. load waits for SDK init, then fetches the splash.
 * When the ad loads, the listener type decides who shows it. A SplashAdExtListener receives the
 * adapter and calls show itself; any other listener gets an immediate show into the request's
 * container. Both skip and time-over end in one dismiss.
 */
package com.zenreren.sdk.aip.ad.bytedance.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenreren.sdk.aip.ad.AdLoadCallback;
import com.zenreren.sdk.aip.adapter2.SdkInitializer;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;

/**
 * CSJ splash. After SDK init it loads the splash; an ext listener gets the adapter and calls show,
 * otherwise the ad shows itself in the request's container. The SDK ends it by skip or time over.
 */
public class SplashAdapter extends BaseAdAdapter implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {

    public static final String TAG = "LLCSJSPLIMPL";
    public SplashRequest request;
    public SplashAdListener listener;
    public TTSplashAd splashAd;

    @Override
    public boolean load(AdRequest adRequest) {
        // The casts require a SplashRequest whose listener is a SplashAdListener.
        request = (SplashRequest) adRequest;
        listener = (SplashAdListener) adRequest.getListener();
        Context context = adRequest.getContext();
        SdkInitializer.init(context, adRequest.getAppId(), context.getPackageName(),
                new AdLoadCallback(adRequest, this, this::loadSplash));
        return true;
    }

    private void loadSplash() {
        AdSlot slot = new AdSlot.Builder().setCodeId(request.getPosId()).build();
        SdkInitializer.createAdNative(request.getContext(), request).loadSplashAd(slot, this);
    }

    @Override
    public void onError(int code, String message) {
        ErrorInfo error = new ErrorInfo(code, message);
        reportError(error);
        listener.onAdError(error);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        splashAd = ad;
        ad.setSplashInteractionListener(this);
        reportLoaded(this);
        // With an ext listener, the caller decides when to show. Otherwise show runs at once, and
        // a null container makes it return false with nothing shown.
        if (listener instanceof SplashAdExtListener) {
            ((SplashAdExtListener) listener).onAdLoaded(this);
        } else {
            show();
        }
    }

    @Override
    public boolean show() {
        // Shows into the container stored in the request.
        return show(request.getAdContainer());
    }

    /**
     * Adds the splash view to parent once; false before the load or when shown already.
     */
    @Override
    public boolean show(ViewGroup parent) {
        if (splashAd == null || parent == null) {
            return false;
        }
        // splashAd is cleared after the view is added, so a second show returns false.
        parent.addView(splashAd.getSplashView());
        splashAd = null;
        return true;
    }

    @Override
    public void onAdShow() {
        // The SDK's show event counts as both a show and an exposure.
        reportShow();
        reportExposure();
        listener.onAdShow();
        listener.onAdExposure();
    }

    @Override
    public void onAdClicked() {
        reportClick();
        listener.onAdClicked();
    }

    @Override
    public void onAdSkip() {
        // Only ext listeners hear about the skip. The method then goes through onAdTimeOver, so a
        // skip and a time-over both give one dismiss report and one onAdDismissed.
        if (listener instanceof SplashAdExtListener) {
            ((SplashAdExtListener) listener).onAdSkip();
        }
        onAdTimeOver();
    }

    @Override
    public void onAdTimeOver() {
        reportDismiss();
        listener.onAdDismissed();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
