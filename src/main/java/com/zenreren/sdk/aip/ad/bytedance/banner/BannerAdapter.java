/*
 * Adapts a CSJ template banner to this SDK's adapter contract. load stores the request and
 * listener, then waits for SDK init to succeed through AdLoadCallback before it fetches anything.
 * The SDK hands back an express ad, which is rendered here, and the rendered view becomes
 * bannerView. Only after that does the listener hear onAdLoaded, and show can then attach the
 * view. A subclass changes only the fetch, through loadBanner(TTAdNative, AdSlot), and sends its
 * view through onBannerLoaded.
 */
package com.zenreren.sdk.aip.ad.bytedance.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenreren.sdk.aip.ad.AdLoadCallback;
import com.zenreren.sdk.aip.adapter2.SdkInitializer;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.BannerRequest;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.banner.BannerAdListener;

/**
 * CSJ banner, full style: after SDK init it loads a template banner and has the SDK render it;
 * the rendered view is the ad, added by show(ViewGroup).
 */
public class BannerAdapter extends BaseAdAdapter implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    public static final String TAG = "LLCSJBANNERIMPL";
    public BannerRequest request;
    public BannerAdListener listener;
    public View bannerView;

    @Override
    public boolean load(AdRequest adRequest) {
        // The casts require a BannerRequest whose listener is a BannerAdListener; anything else
        // throws ClassCastException here.
        request = (BannerRequest) adRequest;
        listener = (BannerAdListener) adRequest.getListener();
        Context context = adRequest.getContext();
        SdkInitializer.init(context, adRequest.getAppId(), context.getPackageName(),
                new AdLoadCallback(adRequest, this, this::loadBanner));
        // true means only that the load has started. The result comes later, through the listener.
        return true;
    }

    private void loadBanner() {
        // Runs only after init succeeds, and the slot carries just the placement id.
        AdSlot slot = new AdSlot.Builder().setCodeId(request.getPosId()).build();
        loadBanner(SdkInitializer.createAdNative(request.getContext(), request), slot);
    }

    /**
     * An overridable fetch step; BannerAdapterLite replaces the express call with the plain banner
     * call.
     */
    protected void loadBanner(TTAdNative adNative, AdSlot slot) {
        adNative.loadBannerExpressAd(slot, this);
    }

    @Override
    public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
        // The interaction listener is set before render, so the render result and later show and
        // click events come back to this object.
        ad.setExpressInteractionListener(this);
        ad.render();
    }

    @Override
    public void onRenderSuccess(View view) {
        onBannerLoaded(view);
    }

    protected void onBannerLoaded(View view) {
        // bannerView is set before the listener is told, so a show called from inside onAdLoaded
        // already has the view.
        bannerView = view;
        reportLoaded(this);
        listener.onAdLoaded(this);
    }

    @Override
    public void onError(int code, String message) {
        // Turns any SDK error code and message into an ErrorInfo, reports it to the adapter first,
        // then to the listener.
        ErrorInfo error = new ErrorInfo(code, message);
        reportError(error);
        listener.onAdError(error);
    }

    /**
     * False before the banner is loaded.
     */
    @Override
    public boolean show(ViewGroup parent) {
        // A null parent also returns false. bannerView is kept after a show, and Android allows a
        // view only one parent, so call this once per banner.
        if (bannerView == null || parent == null) {
            return false;
        }
        parent.addView(bannerView);
        return true;
    }

    @Override
    public void onAdShow() {
        // The SDK's show event counts as both a show and an exposure. Each is reported before the
        // matching listener call.
        reportShow();
        reportExposure();
        listener.onAdShow();
        listener.onAdExposure();
    }

    @Override
    public void onAdClicked() {
        // The click is recorded before the listener hears it.
        reportClick();
        listener.onAdClicked();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
