/*
 * Keeps one process-wide Context for code that has no Context of its own; getContext returns null
 * until the first setContext.
 */
package com.zenreren.sdk.aip.base.common.env;

import android.content.Context;

/**
 * Holds the application context; AdContext.init sets it.
 */
public final class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Stores the application context, not the caller's, so a passed-in activity is not held.
        AppContextHolder.context = context.getApplicationContext();
    }
}
