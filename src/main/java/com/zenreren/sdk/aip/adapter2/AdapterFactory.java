/*
 * Chooses the ad adapter for a request by comparing the request's runtime class name with each
 * known request type in turn. It creates a new adapter on every call, and banner requests are
 * split further by screen type.
 */
package com.zenreren.sdk.aip.adapter2;

import com.zenreren.sdk.aip.core.AdAdapter;
import com.zenreren.sdk.aip.ad.bytedance.banner.BannerAdapter;
import com.zenreren.sdk.aip.ad.bytedance.banner.BannerAdapterLite;
import com.zenreren.sdk.aip.ad.bytedance.feed.DrawAdProvider;
import com.zenreren.sdk.aip.adapter.feed.FeedAdProvider;
import com.zenreren.sdk.aip.ad.bytedance.fullscreen.InterstitialAdapter;
import com.zenreren.sdk.aip.ad.bytedance.fullscreen.RewardAdapter;
import com.zenreren.sdk.aip.ad.bytedance.splash.SplashAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.core.request.BannerRequest;
import com.zenreren.sdk.aip.core.request.DrawRequest;
import com.zenreren.sdk.aip.core.request.InterstitialRequest;
import com.zenreren.sdk.aip.core.request.RewardRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;

/**
 * 负责按请求类型创建各类广告
 */

public class AdapterFactory {

    /**
     * Matches the exact runtime class name, so subclasses of these request types are not matched
     * and fall through to EMPTY.
     */
    public static AdAdapter createAdapter(AdRequest adRequest) {
        // The default that is returned when no branch matches.
        AdAdapter adapter = AdAdapter.EMPTY;
        String className = adRequest.getClass().getName();

        if (className.equals(SplashRequest.class.getName())) {
            adapter = new SplashAdapter();
        }
        else if (className.equals(FeedListRequest.class.getName())) {
            // FeedAdProvider casts its request to FeedListRequest, which this exact-class match
            // guarantees.
            adapter = new FeedAdProvider();
        }
        else if (className.equals(DrawRequest.class.getName())) {
            adapter = new DrawAdProvider();
        }
        else if (className.equals(BannerRequest.class.getName())) {
            // Only a screen type of exactly 1 selects BannerAdapter; any other value, 0 included,
            // selects BannerAdapterLite.
            if(1 == ((BannerRequest) adRequest).getScreenType()){
                adapter = new BannerAdapter();
            }else {
                adapter = new BannerAdapterLite();
            }

        }
        else if (className.equals(RewardRequest.class.getName())) {
            adapter = new RewardAdapter();
        }
        else if (className.equals(InterstitialRequest.class.getName())) {
            adapter = new InterstitialAdapter();
        }
        // Unknown request types return EMPTY, never null.
        return adapter;
    }

}
