package com.zad.sdk.Oapi.callback;

import com.zad.sdk.Oapi.bean.ZadFeedDataAd;

import java.util.List;

/**
 * Stand-in for the Zad ad SDK (outside code; see README, "Stand-ins"): what a feed worker reports.
 */
public abstract class ZadFeedDataAdObserver {

    public abstract void onAdReady(String platform, List<ZadFeedDataAd> ads);

    public abstract void onAdEmpty(String platform, String adPlaceIdOrErrMsg);
}
