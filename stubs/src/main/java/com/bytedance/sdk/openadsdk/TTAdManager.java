/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): hands out loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
