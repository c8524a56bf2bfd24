package com.zad.sdk.Oapi.callback;

/**
 * Stand-in for the Zad ad SDK (outside code; see README, "Stand-ins"): what a splash worker reports.
 */
public abstract class ZadSplashAdObserver {

    public abstract void onAdReady(String platform, int status, String adPlaceId);

    public abstract void onAdShow(String platform, String adPlaceId);

    public abstract void onViewReady(String platform);

    public abstract void onAdClick(String platform, String adPlaceId);

    public abstract void onAdEmpty(String platform, String adPlaceIdOrErrMsg);

    public abstract void onAdClosed(String platform, String adPlaceId);

    public abstract void onAdSkipped(String platform, String adPlaceIdOrSkipType);
}
