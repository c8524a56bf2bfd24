/*
 * Initialises the network SDK and gives access to its manager. init checks TTAdSdk.isInitSuccess.
 * If the SDK is not yet initialised, it builds a config and starts init with an SdkInitCallback,
 * so the caller's callback fires when the SDK reports. Otherwise it calls onSuccess(null) directly
 * on the calling thread. initSdk only forwards to init.
 */
package com.zenreren.sdk.aip.adapter2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenreren.sdk.aip.ad.AdLoadCallback;
import com.zenreren.sdk.aip.core.request.AdRequest;

/**
 * 穿山甲SDK 初始化器
 */

public class SdkInitializer {

    public static void init(Context context, String appId, String appName, AdLoadCallback callback) {
        /*初始化广告SDK*/
        if (!TTAdSdk.isInitSuccess()) {
            TTAdConfig config = buildConfig(context, appId, appName);
            // The callback is wrapped so that the SDK's fail and success results reach the
            // caller's AdLoadCallback as onError and onSuccess.
            TTAdSdk.init(context, config, new SdkInitCallback(callback));
        } else {
            /*已初始化，直接回调成功*/
            callback.onSuccess(null);
        }
    }

    /**
     * Builds the config from the given app id and app name, with fixed settings for video view,
     * notifications, lock-screen pages, debug logging, download network types, the single process
     * and asynchronous init.
     */
    public static TTAdConfig buildConfig(Context context, String appId, String appName) {
        return  new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //是否打开调试日志
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .asyncInit(true)
                .build();
    }

    public static void initSdk(Context context, String appId, String appName, AdLoadCallback callback) {
        init(context, appId, appName, callback);
    }

    /**
     * Every caller shares the SDK's single manager returned here.
     */
    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static TTAdNative createAdNative(Context context, AdRequest adRequest) {
        /*创建Ad*/
        // Each call returns a new loader from the shared manager.
        return getAdManager().createAdNative(context);
    }
}
