/*
 * Passes the context and appSid straight to MobadsSdk.init and keeps no state of its own.
 */
package com.zenreren.sdk.aip.adapter;

import android.content.Context;

import com.baidu.mobads.sdk.api.MobadsSdk;

/**
 * Starts the Baidu SDK with the platform app id; each load calls it first.
 */
public class SdkInitializer {

    public static void init(Context context, String appSid) {
        MobadsSdk.init(context, appSid);
    }
}
