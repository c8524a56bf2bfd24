package com.zenreren.adsdk.callback;

/**
 * 信息流模板广告监听 (the format is not supported by the CusApi provider, so nothing is called)
 */
public interface IXzFeedExpressAdListener {
}
