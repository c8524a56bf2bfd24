package com.zad.sdk.Oapi;

import android.app.Activity;
import android.content.Context;

import com.zad.sdk.Oapi.callback.ZadFeedDataAdObserver;
import com.zad.sdk.Oapi.callback.ZadSplashAdObserver;
import com.zad.sdk.Oapi.work.ZadFeedDataWorker;
import com.zad.sdk.Oapi.work.ZadSplashWorker;

/**
 * Stand-in for the Zad ad SDK (outside code; see README, "Stand-ins"). init keeps the app id; a
 * splash worker is had only after it.
 */
public final class ZadSdkApi {

    private static String appId;

    private ZadSdkApi() {
    }

    public static void init(Context context, String appId) {
        ZadSdkApi.appId = appId;
    }

    public static ZadSplashWorker getSplashAdWorker(Activity activity, ZadSplashAdObserver observer, String spaceId) {
        return appId == null ? null : new ZadSplashWorker(activity, observer, spaceId);
    }

    public static ZadFeedDataWorker getFeedDataAdWorker(Activity activity, ZadFeedDataAdObserver observer, String spaceId) {
        return new ZadFeedDataWorker(observer, spaceId);
    }
}
