/*
 * Receives a batch of loaded native feed ads; the provider fixes T as a List of IXzFeedAd.
 */
package com.zenreren.adsdk.callback;

/**
 * 信息流自渲染广告监听, T is what the ads are handed over in.
 */
public interface IXzFeedNativeAdListener<T> {

    void onAdLoaded(T ads);
}
