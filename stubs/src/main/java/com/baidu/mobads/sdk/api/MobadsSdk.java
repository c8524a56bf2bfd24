/*
 * Stand-in for the Baidu ad SDK (outside code; see README, "Stand-ins"): only the members our code
 * calls, written from those calls.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK start-up. Loads fail until init has run; they answer on the main looper.
 */
public final class MobadsSdk {

    static final int ERROR_NOT_INITIALISED = 1;
    static final int ERROR_NO_SLOT = 2;
    static final int ERROR_NO_AD = 3;

    private static Context context;
    private static String appSid;

    private MobadsSdk() {
    }

    public static void init(Context context, String appSid) {
        MobadsSdk.context = context.getApplicationContext();
        MobadsSdk.appSid = appSid;
    }

    /**
     * The error a load of this slot answers with, or 0 when it gets an ad: an empty slot id has
     * no slot, and one beginning with "404" has no ad.
     */
    static int errorCode(String slotId) {
        if (context == null) return ERROR_NOT_INITIALISED;
        if (slotId == null || slotId.isEmpty()) return ERROR_NO_SLOT;
        return slotId.startsWith("404") ? ERROR_NO_AD : 0;
    }

    /** The app id set on a request, else the one init was given. */
    static String appSid(String requestAppSid) {
        return requestAppSid != null ? requestAppSid : appSid;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
