/*
 * Stand-in of the Kuaishou ad SDK for builds and tests: not the real SDK. It serves one ad made
 * from each request, on the main looper, and refuses an empty slot or one whose id begins with 404.
 */
package com.kwad.sdk.api;

public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    /**
     * No init is needed here; the Kuaishou SDK must be initialised before it hands out a load
     * manager.
     */
    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
