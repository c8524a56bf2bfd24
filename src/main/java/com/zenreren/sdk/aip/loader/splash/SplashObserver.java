/*
 * Translates ZadSplashAdObserver callbacks into this SDK's splash events: each event is reported
 * on the SplashLoader, then passed to the SplashAdListener. Ready and skip events reach only
 * listeners that are SplashAdExtListener, and view-ready is ignored.
 */
package com.zenreren.sdk.aip.loader.splash;

import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;
import com.zad.sdk.Oapi.callback.ZadSplashAdObserver;

public class SplashObserver extends ZadSplashAdObserver {

    public final SplashLoader loader;
    public final SplashAdListener listener;
    public SplashObserver(SplashLoader loader, SplashAdListener listener)
    {
        this.loader = loader;
        this.listener = listener;
    }
    /**
     * 广告准备好时的回调
     */
    @Override
    public void onAdReady(String platform, int status, String adPlaceId) {
        // Only a SplashAdExtListener is told the ad loaded, and it receives the loader itself.
        if (listener instanceof SplashAdExtListener){
            ((SplashAdExtListener)listener).onAdLoaded(loader);
        }
    }

    /**
     * 广告可见时回调
     */
    @Override
    public void onAdShow(String platform, String adPlaceId) {
         // A show is counted as both a show and an exposure, reported in that order before the
         // listener hears either.
         loader.reportShow();
         loader.reportExposure();
         listener.onAdShow();
         listener.onAdExposure();
    }

    /**
     * 广告View准备好时回调
     */
    @Override
    public void onViewReady(String platform) {
    }

    /**
     * 广告点击时回调
     */
    @Override
    public void onAdClick(String platform, String adPlaceId) {
        loader.reportClick();
        listener.onAdClicked();
    }

    /**
     * 广告空填充或者错误
     */
    @Override
    public void onAdEmpty(String platform, String adPlaceIdOrErrMsg) {
        // Empty fills and errors both arrive here. The platform's message becomes the ErrorInfo
        // text with code 107, and the same object is reported and delivered.
        ErrorInfo ei = new ErrorInfo(107,adPlaceIdOrErrMsg);
        loader.reportError(ei);
        listener.onAdError(ei);
    }

    /**
     * 广告关闭时回调
     */
    @Override
    public void onAdClosed(String platform, String adPlaceId) {
        loader.reportDismiss();
        listener.onAdDismissed();
    }

    /**
     * 广告跳过时回调
     */
    @Override
    public void onAdSkipped(String platform, String adPlaceIdOrSkipType) {
        if (listener instanceof SplashAdExtListener){
            ((SplashAdExtListener)listener).onAdSkip();
        }
    }
}
