/*
 * Interstitial events: loaded, shown, clicked and closed, or an error message in their place. The
 * show and click events carry an XzAdCallbackModel that names the source.
 */
package com.zenreren.adsdk.callback;

import com.zenreren.adsdk.model.XzAdCallbackModel;

/**
 * 插屏广告监听
 */
public interface IXzInterstitialAdListener {

    void onAdLoaded();

    void onAdShow(XzAdCallbackModel callbackModel);

    void onAdClick(XzAdCallbackModel callbackModel);

    void onAdClose();

    void onAdError(String message);
}
