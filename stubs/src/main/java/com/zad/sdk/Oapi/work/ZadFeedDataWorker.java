package com.zad.sdk.Oapi.work;

import android.util.Log;

import com.zad.sdk.Oapi.callback.ZadFeedDataAdObserver;

/**
 * Stand-in for the Zad ad SDK (outside code; see README, "Stand-ins"): a feed worker. It logs the
 * request; with no observer there is no one to answer.
 */
public class ZadFeedDataWorker {

    private final ZadFeedDataAdObserver observer;
    private final String spaceId;

    public ZadFeedDataWorker(ZadFeedDataAdObserver observer, String spaceId) {
        this.observer = observer;
        this.spaceId = spaceId;
    }

    public void requestProviderAd() {
        Log.i(ZadSplashWorker.PLATFORM, "feed request, spaceId " + spaceId + ", observer " + observer);
    }
}
