/*
 * Banner events in their usual order: loaded, shown, clicked, closed. The show and click events
 * also carry the source's identifiers.
 */
package com.zenreren.adsdk.callback;

import com.zenreren.adsdk.model.XzAdCallbackModel;

/**
 * Banner广告监听
 */
public interface IXzBannerAdListener {

    void onAdLoaded();

    void onAdShow(XzAdCallbackModel callbackModel);

    void onAdClick(XzAdCallbackModel callbackModel);

    void onAdClose();
}
