/*
 * Null-tolerant checks on an activity's state, plus two pixel helpers for sizing views.
 */
package com.zenreren.sdk.aip.core.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/**
 * Small helpers about the host activity.
 */
public final class AdActivityUtil {

    private AdActivityUtil() {
    }

    /** True when there is no activity or it is finishing. */
    public static boolean isFinishing(Activity activity) {
        // A null activity counts as both finishing and destroyed, so shouldSkip(null) is true and
        // callers need no separate null check.
        return activity == null || activity.isFinishing();
    }

    /** The system status bar height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimension up by name in the android package; an id of 0 means no such resource
        // exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** An activity that is finishing or destroyed is left alone. */
    public static boolean shouldSkip(Activity activity) {
        return isFinishing(activity) || isDestroyed(activity);
    }

    /** True when there is no activity or it is destroyed. */
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    /** Density-independent pixels to pixels, at the display's density. */
    public static int dpToPx(int dp) {
        // Uses the system resources' density, not an activity's. Example: at density 2.625, 24 dp
        // gives round(63.0) = 63 px and 10 dp gives round(26.25) = 26 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
