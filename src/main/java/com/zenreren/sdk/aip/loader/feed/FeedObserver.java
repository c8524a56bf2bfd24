/*
 * Built with the loader that issued the feed request. onAdReady wraps each ad with that loader as
 * its adapter, so the ads' exposures and clicks are reported to the same loader. Both callbacks
 * report to the loader before they call the listener.
 */
package com.zenreren.sdk.aip.loader.feed;

import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zad.sdk.Oapi.bean.ZadFeedDataAd;
import com.zad.sdk.Oapi.callback.ZadFeedDataAdObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards feed results from the ad platform to this SDK's listener, and records each one on the
 * owning loader first.
 */
public class FeedObserver extends ZadFeedDataAdObserver {

    public final FeedLoader loader;
    public final FeedListNativeAdListener listener;
    public FeedObserver(FeedLoader loader, FeedListNativeAdListener listener)
    {
        this.loader = loader;
        this.listener = listener;
    }

    /**
     * 广告准备好时的回调
     */
    @Override
    public void onAdReady(String platform, List<ZadFeedDataAd> ads) {
        List<NativeAdData> list = new ArrayList<>();
        for (ZadFeedDataAd ad : ads) {
            list.add(new ZadNativeAdData(ad, loader));
        }
        loader.reportLoaded(loader);
        listener.onAdLoaded(list);
    }

    /**
     * 广告空填充或者错误
     */
    @Override
    public void onAdEmpty(String platform, String adPlaceIdOrErrMsg) {
        // Empty fill and errors share one fixed code, 107. The second argument, a place id or an
        // error message, becomes the error text.
        ErrorInfo ei = new ErrorInfo(107,adPlaceIdOrErrMsg);
        loader.reportError(ei);
        listener.onAdError(ei);
    }
}
