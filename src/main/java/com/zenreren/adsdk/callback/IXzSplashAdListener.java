/*
 * Splash events. Skip is an event of its own, separate from close. The show and click events carry
 * an XzAdCallbackModel naming the source.
 */
package com.zenreren.adsdk.callback;

import com.zenreren.adsdk.model.XzAdCallbackModel;

/**
 * 开屏广告监听
 */
public interface IXzSplashAdListener {

    void onAdLoaded();

    void onAdShow(XzAdCallbackModel callbackModel);

    void onAdClick(XzAdCallbackModel callbackModel);

    void onAdSkip();

    void onAdClose();
}
