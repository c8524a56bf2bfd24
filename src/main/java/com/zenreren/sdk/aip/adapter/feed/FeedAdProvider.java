/*
 * Loads feed ads for a feed-list request in stages. load queues a FeedLoadTask on AdExecutor and
 * returns at once, and the task initialises the network SDK. On success, FeedLoadCallback calls
 * startLoad, which builds the slot and sends the network request. Results come back through
 * FeedAdLoadListener, and adNative is replaced on every load.
 */
package com.zenreren.sdk.aip.adapter.feed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.aip.core.AdSdkConfig;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;

/**
 * Feed广告提供商
 */

public class FeedAdProvider extends BaseAdAdapter {

    /**
     * The tag used both for log lines and as this adapter's getTag value.
     */
    public final static String CHANNEL_ID = "LLACSJNIVEFEETADHDLEIMPL";

    public TTAdNative adNative;

    /**
     * A static entry point that lets FeedLoadCallback reach the private loadFeedAd.
     */
    public static void startLoad(FeedAdProvider provider, AdRequest params) {
        provider.loadFeedAd(params);
    }

    private void loadFeedAd(AdRequest req) {
        // The cast relies on AdapterFactory creating this provider only for requests whose class
        // is exactly FeedListRequest.
        FeedListRequest params = (FeedListRequest) req;
        FeedListNativeAdListener listener = (FeedListNativeAdListener) params.getListener();
        /*获取参数*/
        int w = AdSdkConfig.getScreenWidth(req.getContext());
        // The accepted image height is three quarters of the screen width, so 1080 gives 810. The
        // clamp keeps it at least 1 when the width is tiny or zero.
        int h = (int) (w * 0.75);
        if (h < 1) h = 1;
        /*FeedAd 参数*/
        Context context = req.getContext();
        String adId = req.getPosId();
        // The requested count is clamped into 1..3, so 0 becomes 1 and 5 becomes 3.
        int count = Math.max(1, Math.min(3, params.getAdRequestCount()));
        // The loader is built from the application context rather than from the request's context.
        adNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
        AdLogger.logFormat(CHANNEL_ID, "W = %s, H = %s, C = %s", w, h, count);
        //创建feed广告请求类型参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setImageAcceptedSize(w, h)
                .build();
        //广告请求回调
        adNative.loadFeedAd(adSlot, new FeedAdLoadListener(this, listener, params));
    }

    @Override
    public boolean load(AdRequest request) {
        /*开始执行加载**/
        FeedLoadTask task = new FeedLoadTask(this, request);
        AdExecutor.execute(task);
        // Always returns true, because any failure arrives later through the listener.
        return true;
    }

    @Override
    public String getTag() {
        return CHANNEL_ID;
    }

}
