/*
 * A static-only holder whose private constructor blocks instances; init logs both ids under the
 * ZADINIT tag, then passes the context and app id to ZadSdkApi.init.
 */
package com.zenreren.sdk.aip.core.loader;

import android.content.Context;

import com.zad.sdk.Oapi.ZadSdkApi;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

/**
 * Starts the Zad platform; its loaders call it before each request.
 */
public final class PlatformInitializer {

    private PlatformInitializer() {
    }

    public static void init(Context context, String appId, String adSpaceId) {
        AdLogger.log("ZADINIT", "init appId = %s, adSpaceId = %s", appId, adSpaceId);
        ZadSdkApi.init(context, appId);
    }
}
