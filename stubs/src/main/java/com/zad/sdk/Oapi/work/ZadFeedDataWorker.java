package com.zad.sdk.Oapi.work;

import android.os.Handler;
import android.os.Looper;

import com.zad.sdk.Oapi.bean.ZadFeedDataAd;
import com.zad.sdk.Oapi.callback.ZadFeedDataAdObserver;

import java.util.List;

/**
 * Stand-in for the Zad ad SDK (outside code; see README, "Stand-ins"): a feed worker. A request
 * answers on the main looper: a space id that is empty or begins with "404" is empty; any other
 * gets one ad made from it.
 */
public class ZadFeedDataWorker {

    private final ZadFeedDataAdObserver observer;
    private final String spaceId;

    public ZadFeedDataWorker(ZadFeedDataAdObserver observer, String spaceId) {
        this.observer = observer;
        this.spaceId = spaceId;
    }

    public void requestProviderAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (spaceId == null || spaceId.isEmpty() || spaceId.startsWith("404")) {
                observer.onAdEmpty(ZadSplashWorker.PLATFORM, "no ad for space " + spaceId);
            } else {
                observer.onAdReady(ZadSplashWorker.PLATFORM, List.of(new ZadFeedDataAd(spaceId)));
            }
        });
    }
}
