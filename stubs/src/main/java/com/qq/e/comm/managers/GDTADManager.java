package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT SDK (tests and the example only): remembers the app id it was started with.
 */
public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return appId != null;
    }

    /**
     * Needs a context and a non-empty app id.
     */
    public boolean initWith(Context context, String appId) {
        if (context == null || appId == null || appId.isEmpty()) {
            return false;
        }
        this.appId = appId;
        return true;
    }
}
