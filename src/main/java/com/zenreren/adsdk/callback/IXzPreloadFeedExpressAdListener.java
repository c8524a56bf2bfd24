/*
 * Used when a preloaded feed template ad is shown; its only event is an error message.
 */
package com.zenreren.adsdk.callback;

/**
 * 预加载信息流模板广告监听
 */
public interface IXzPreloadFeedExpressAdListener {

    void onAdError(String message);
}
