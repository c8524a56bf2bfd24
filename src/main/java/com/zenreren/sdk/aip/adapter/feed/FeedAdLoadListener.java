/*
 * Passes the ad network's feed-load results to the caller's FeedListNativeAdListener and to the
 * provider's reporting. On error it builds an ErrorInfo, notifies the listener and then reports it
 * to the provider. On success it wraps each returned TTFeedAd in a FeedNativeAdData bound to the
 * same request and provider, reports the load, and then hands the list to the listener.
 */
package com.zenreren.sdk.aip.adapter.feed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAdData;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {

    public final FeedAdProvider provider;
    public final FeedListNativeAdListener listener;
    public final FeedListRequest params;

    public FeedAdLoadListener(FeedAdProvider owner, FeedListNativeAdListener listener,
                              FeedListRequest params) {
        this.provider = owner;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onError(int code, String message) {
        ErrorInfo error = new ErrorInfo(code, message);
        listener.onAdError(error);
        provider.reportError(error);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // A null or empty result is reported as error 2, no ad.
        if (ads == null || ads.size() == 0) {
            onError(2, "\u65e0\u5e7f\u544a!");
            return;
        }
        /*解析*/
        List<NativeAdData> ls = new ArrayList<>();
        // The network's order is kept, with one wrapper per returned ad.
        for (TTFeedAd ad : ads) {
            ls.add(new FeedNativeAdData(ad, params, provider));
        }
        // The load is reported with a null argument, and only after every ad has been wrapped.
        provider.reportLoaded(null);
        listener.onAdLoaded(ls);
    }

}
