/*
 * Resolves view ids by name through Resources.getIdentifier, so ids need not be known when this
 * code is compiled; the class cannot be instantiated.
 */
package com.zenreren.sdk.aip.core.support.util;

import android.content.Context;

/**
 * Looks resources up by name at run time.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The id of the view id resource with this name in the context's package; 0 when there is none.
     */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
