/*
 * Wraps the ad SDK's singleton manager so callers can check its state or start its initialization
 * with the context and app id carried by an AdRequest.
 */
package com.zenreren.sdk.aip.download.confirm;

import com.qq.e.comm.managers.GDTADManager;
import com.zenreren.sdk.aip.core.request.AdRequest;

public class GdtInitHelper {
    public static boolean isInitialized() {
        return GDTADManager.getInstance().isInitialized();
    }

    public static boolean initSdk(AdRequest adRequest) {
        boolean isInit;
        // Initialization runs only when the manager reports it is not yet set up; otherwise true
        // is returned without reading the request.
        if (!GDTADManager.getInstance().isInitialized()) {
            isInit = GDTADManager.getInstance().initWith(adRequest.getContext(), adRequest.getAppId());
        } else {
            isInit = true;
        }
        return isInit;
    }
}
