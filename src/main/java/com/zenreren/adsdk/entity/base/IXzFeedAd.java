package com.zenreren.adsdk.entity.base;

/**
 * 信息流广告
 */
public interface IXzFeedAd {
}
