/*
 * Reads screen size and orientation from a context's resources for sizing ads, and offers a hook
 * for splash containers.
 */
package com.zenreren.sdk.aip.core;

import android.content.Context;

import com.zenreren.sdk.aip.common.util.log.AdLogger;

/**
 * The screen as the SDK sizes its ads.
 */
public final class AdSdkConfig {

    private AdSdkConfig() {
    }

    public static int getScreenWidth(Context context) {
        // The size follows the given context's current resources, so width and height swap when
        // the orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Applies the SDK's settings to a splash container; none of them concerns the container yet,
     * so this only logs it.
     */
    public static void apply(AdContainer container) {
        // The container is formatted with %s, which logs its toString.
        AdLogger.log("AdSdkConfig", "apply %s", container);
    }
}
