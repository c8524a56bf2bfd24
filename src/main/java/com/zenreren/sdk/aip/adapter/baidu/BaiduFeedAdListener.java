/*
 * Turns the Baidu feed-load callbacks for one BaiduFeedLoader.load call into this SDK's results. A
 * successful load wraps each NativeResponse in a BaiduNativeAdData tied to the same request and
 * loader, reports the load to the loader, and then hands the list to the caller's
 * FeedListNativeAdListener. A failure and a no-fill both become an ErrorInfo that goes to the
 * loader first and then to the listener. The landing-page and video-download callbacks are only
 * logged.
 */
package com.zenreren.sdk.aip.adapter.baidu;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAdData;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedAdListener implements BaiduNativeManager.FeedAdListener {
    public final BaiduFeedLoader loader;
    public final FeedListNativeAdListener listener;
    public final FeedListRequest request;

    public BaiduFeedAdListener(BaiduFeedLoader loader, FeedListRequest request, FeedListNativeAdListener listener) {
        this.loader = loader;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onLpClosed() {
        AdLogger.log(BaiduFeedLoader.TAG, "onLpClosed");
    }

    @Override
    public void onNativeFail(int code, String msg) {
        ErrorInfo errorInfo = new ErrorInfo(code, msg);
        this.loader.reportError(errorInfo);
        this.listener.onAdError(errorInfo);
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        // An empty response list still reports a load and delivers an empty list to onAdLoaded.
        List<NativeAdData> adList = new ArrayList<>();
        for (NativeResponse nativeResponse : list) {
            adList.add(new BaiduNativeAdData(nativeResponse, this.request, this.loader));
        }
        // The loader is told of the load before the caller gets the ads.
        this.loader.reportLoaded(null);
        this.listener.onAdLoaded(adList);
    }

    @Override
    public void onNoAd(int code, String msg) {
        ErrorInfo errorInfo = new ErrorInfo(code, msg);
        loader.reportError(errorInfo);
        this.listener.onAdError(errorInfo);
    }

    @Override
    public void onVideoDownloadFailed() {
        AdLogger.log(BaiduFeedLoader.TAG, "onVideoDownloadFailed");
    }

    @Override
    public void onVideoDownloadSuccess() {
        AdLogger.log(BaiduFeedLoader.TAG, "onVideoDownloadSuccess");
    }
}
