/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): init and the ad manager. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** The config of the last successful init; null until then. */
    private static volatile TTAdConfig config;

    public static boolean isInitSuccess() {
        return config != null;
    }

    /** Answers on the main looper: an empty app id fails, anything else succeeds. */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        // The context is not used in this stub, while the real SDK needs it to start.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adConfig.appId)) {
                callback.fail(400, "app id is empty");
            } else {
                config = adConfig;
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
