/*
 * Starts a Baidu native feed request for a FeedListRequest. Each load initializes the Baidu SDK
 * with the request's app id and builds a new native manager for the request's slot. It then hands
 * the manager a BaiduFeedAdListener that carries this loader, the request and the caller's
 * listener. Load results never come back through the return value; they reach the caller only
 * through that listener.
 */
package com.zenreren.sdk.aip.adapter.baidu;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.adapter.SdkInitializer;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;

public class BaiduFeedLoader extends BaseAdAdapter {
    public static final String TAG = "LLBDNADFDLISTADHDRIMPL";

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * The request must be a FeedListRequest whose listener is a FeedListNativeAdListener,
     * or the casts throw ClassCastException. Returning true only means the request was sent;
     * results arrive later through BaiduFeedAdListener.
     */
    @Override
    public boolean load(AdRequest request) {
        FeedListRequest feedRequest = (FeedListRequest) request;
        FeedListNativeAdListener listener = (FeedListNativeAdListener) feedRequest.getListener();
        Context context = request.getContext();
        String appSid = request.getAppId();
        String adSlotId = request.getPosId();
        RequestParameters requestParameters = new RequestParameters
                .Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        // Initialization is called on every load, before the manager is built.
        SdkInitializer.init(context, appSid);
        // A new manager is made per load, so nothing from an earlier request is reused.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(context, adSlotId);
        baiduNativeManager.setAppSid(appSid);
        baiduNativeManager.loadFeedAd(
                requestParameters,
                new BaiduFeedAdListener(this, feedRequest, listener)
        );
        return true;
    }
}
