package com.qq.e.comm.managers.status;

/**
 * Stand-in for the GDT SDK (tests and the example only). Its own version: a decimal number, as the
 * adapters compare it; the integration version adds a build number.
 */
public class SDKStatus {
    private static final String VERSION = "4.40";

    public static String getSDKVersion() {
        return VERSION;
    }

    public static String getIntegrationSDKVersion() {
        return VERSION + ".0";
    }
}
