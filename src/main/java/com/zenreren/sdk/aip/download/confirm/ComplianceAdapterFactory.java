/*
 * Maps an ad request to the adapter that serves it, choosing by the request's runtime class.
 * createAdapter is the only entry point, and callers get AdAdapter.EMPTY rather than null when no
 * branch matches, so they must handle that value.
 */
package com.zenreren.sdk.aip.download.confirm;

import com.zenreren.sdk.aip.core.AdAdapter;
import com.zenreren.sdk.aip.download.confirm.draw.GdtDrawAdapter;
import com.zenreren.sdk.aip.download.confirm.draw.GdtFeedAdapter;
import com.zenreren.sdk.aip.download.confirm.banner.GdtBannerAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.BannerRequest;
import com.zenreren.sdk.aip.core.request.DrawRequest;
import com.zenreren.sdk.aip.core.request.InterstitialRequest;
import com.zenreren.sdk.aip.core.request.RewardRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.fullscreen.InterstitialAd;
import com.zenreren.sdk.aip.fullscreen.RewardVideoAd;
import com.zenreren.sdk.aip.splash3.SplashAd2;

public class ComplianceAdapterFactory {
    public static AdAdapter createAdapter(AdRequest request) {
        AdAdapter adapter = AdAdapter.EMPTY;
        // Matching compares the exact class name rather than using instanceof, so a subclass of
        // any listed request type falls through every branch and yields AdAdapter.EMPTY. A null
        // request throws NullPointerException here.
        String name = request.getClass().getName();
        if (name.equals(SplashRequest.class.getName())) {
            // Each call builds a new adapter instance; nothing is cached or shared between
            // requests.
            adapter = new SplashAd2();
        } else if (name.equals(FeedListRequest.class.getName())) {
            adapter = new GdtFeedAdapter();
        } else if (name.equals(DrawRequest.class.getName())) {
            adapter = new GdtDrawAdapter();
        } else if (name.equals(BannerRequest.class.getName())) {
            adapter = new GdtBannerAdapter();
        } else if (name.equals(RewardRequest.class.getName())) {
            adapter = new RewardVideoAd();
        } else if (name.equals(InterstitialRequest.class.getName())) {
            adapter = new InterstitialAd();
        }
        return adapter;
    }
}
