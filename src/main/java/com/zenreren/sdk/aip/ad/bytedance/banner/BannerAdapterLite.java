/*
 * Reuses BannerAdapter's init, error, show and reporting path, and overrides only the fetch and
 * the tag.
 */
package com.zenreren.sdk.aip.ad.bytedance.banner;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

/**
 * CSJ banner, lite style: the SDK's plain banner view, with no render step; the rest as BannerAdapter.
 */
public class BannerAdapterLite extends BannerAdapter implements TTAdNative.BannerAdListener, TTBannerAd.BannerInteractionListener {

    /**
     * Hides BannerAdapter.TAG. getTag is overridden as well, so logs that go through getTag use
     * this value.
     */
    public static final String TAG = "LLCSJBANNERLITEIMPL";

    @Override
    protected void loadBanner(TTAdNative adNative, AdSlot slot) {
        adNative.loadBannerAd(slot, this);
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        // The listener is set before the view is handed on, so show and click events from the
        // plain banner reach this object.
        ad.setBannerInteractionListener(this);
        onBannerLoaded(ad.getBannerView());
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
