/*
 * Shared by reward and full-screen video, for both direct loads and preloaded shows; its only
 * event is an error message.
 */
package com.zenreren.adsdk.callback;

/**
 * 激励视频/全屏视频广告监听
 */
public interface IXzRewardVideoAdListener {

    void onAdError(String message);
}
