/*
 * Sends all SDK debug output to android.util.Log under one fixed tag, so every line can be
 * filtered together.
 */
package com.zenreren.adsdk.utils;

import android.util.Log;

/**
 * 日志工具, over android.util.Log.
 */
public final class JkLogUtils {

    private static final String TAG = "XzAdSdk";

    /**
     * A private constructor, so the class is used only through its static methods.
     */
    private JkLogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
