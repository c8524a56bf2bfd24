/*
 * Callback contract for a feed request; the list may be empty, as BaiduFeedTest shows.
 */
package com.zenreren.sdk.api.feedlist;

import com.zenreren.sdk.api.AdBaseListener;

import java.util.List;

/**
 * Hears a feed request's result: the loaded ads, or an error.
 */
public interface FeedListNativeAdListener extends AdBaseListener {

    void onAdLoaded(List<NativeAdData> adList);
}
