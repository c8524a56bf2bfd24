package com.zenreren.sdk.aip.core.ads.util;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Small helpers about the host activity.
 */
public final class AdActivityUtil {

    private AdActivityUtil() {
    }

    /** True when there is no activity or it is destroyed. */
    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }

    /** Density-independent pixels to pixels, at the display's density. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
