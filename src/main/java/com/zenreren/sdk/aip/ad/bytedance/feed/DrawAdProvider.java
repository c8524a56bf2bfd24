/*
 * Serves CSJ draw feed ads through the feed-list listener. load keeps the request and listener and
 * waits for SDK init success via AdLoadCallback before building the slot. The SDK then calls
 * either onError or onDrawFeedAdLoad. Each returned ad is wrapped in a FeedNativeAdData that holds
 * this adapter, so later exposures are reported through it. The whole batch counts as a single
 * load report.
 */
package com.zenreren.sdk.aip.ad.bytedance.feed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.zenreren.sdk.aip.ad.AdLoadCallback;
import com.zenreren.sdk.aip.adapter.feed.FeedNativeAdData;
import com.zenreren.sdk.aip.adapter2.SdkInitializer;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.DrawRequest;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAdData;

import java.util.ArrayList;
import java.util.List;

/**
 * CSJ draw ads (full-height feed items). After SDK init it loads the request's count of ads and
 * hands them to the caller as feed ads (FeedNativeAdData).
 */
public class DrawAdProvider extends BaseAdAdapter implements TTAdNative.DrawFeedAdListener {

    public static final String TAG = "LLCSJDRAWIMPL";
    public DrawRequest request;
    public FeedListNativeAdListener listener;

    @Override
    public boolean load(AdRequest adRequest) {
        // The casts require a DrawRequest whose listener is a FeedListNativeAdListener, or a
        // ClassCastException is thrown.
        request = (DrawRequest) adRequest;
        listener = (FeedListNativeAdListener) adRequest.getListener();
        Context context = adRequest.getContext();
        SdkInitializer.init(context, adRequest.getAppId(), context.getPackageName(),
                new AdLoadCallback(adRequest, this, this::loadDraw));
        return true;
    }

    private void loadDraw() {
        // One slot covers the whole batch, and the ad count is taken from the request.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(request.getPosId())
                .setAdCount(request.getAdRequestCount())
                .build();
        SdkInitializer.createAdNative(request.getContext(), request).loadDrawFeedAd(slot, this);
    }

    @Override
    public void onError(int code, String message) {
        // Any SDK error is reported to the adapter, then to the listener. No ads are delivered in
        // that case.
        ErrorInfo error = new ErrorInfo(code, message);
        reportError(error);
        listener.onAdError(error);
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        // Every ad is wrapped, so the list has the same size as the SDK's. An empty result is
        // passed on as an empty list, after the load report.
        List<NativeAdData> list = new ArrayList<>();
        for (TTDrawFeedAd ad : ads) {
            list.add(new FeedNativeAdData(ad, request, this));
        }
        // The load is reported with null rather than this adapter, and the report is made once for
        // the whole batch.
        reportLoaded(null);
        listener.onAdLoaded(list);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
