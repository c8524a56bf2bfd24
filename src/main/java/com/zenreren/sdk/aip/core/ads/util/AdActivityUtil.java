package com.zenreren.sdk.aip.core.ads.util;

import android.app.Activity;

public class AdActivityUtil {

    /**
     * An activity that is finishing or destroyed is left alone.
     */
    public static boolean shouldSkip(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
