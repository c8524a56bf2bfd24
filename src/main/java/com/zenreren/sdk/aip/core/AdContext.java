/*
 * Handles SDK start-up and the routing of ad requests. init stores the application context, forces
 * the settings to load and registers ActivityTracker for activity callbacks. createAdapter maps a
 * request's platform number to an adapter. Three platforms hand the request to a per-platform
 * factory and one hands it to a loader factory; the others pick a concrete adapter by request
 * class. Any platform or request type without a match falls back to AdAdapter.EMPTY.
 */
package com.zenreren.sdk.aip.core;

import android.app.Application;
import android.content.Context;

import com.zenreren.sdk.aip.base.common.env.AppContextHolder;
import com.zenreren.sdk.aip.base.common.env.SdkConfig;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.download.confirm.ComplianceAdapterFactory;
import com.zenreren.sdk.aip.download.confirm.GdtInitHelper;
import com.zenreren.sdk.aip.interstitial.InterstitialAdapter;
import com.zenreren.sdk.aip.core.request.InterstitialRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.loader.AdLoaderFactory;
import com.zenreren.sdk.aip.splash4.SplashAd2;
import com.zenreren.sdk.aip.splash5.SplashAdapter;
import com.zenreren.sdk.aip.splash.SplashAdLoader;
import com.zenreren.sdk.aip.support.util.app.ActivityTracker;

/**
 * The SDK's context: init once with the app's context, then it creates the adapter of a
 * request's platform.
 */
public final class AdContext {

    /**
     * Compared with request.getPlatform(); any other value, such as 0, is routed to EMPTY.
     */
    public static final int PLATFORM_GDT = 1;
    public static final int PLATFORM_CSJ = 2;
    public static final int PLATFORM_BAIDU = 3;
    public static final int PLATFORM_KS = 4;
    public static final int PLATFORM_JD = 5;
    public static final int PLATFORM_ZAD = 6;
    public static final int PLATFORM_OWN = 7;

    private static final AdContext INSTANCE = new AdContext();

    public static AdContext getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context, loads the settings and tracks the activity in front.
     */
    public static void init(Context context) {
        // The order matters: SdkConfig.getInstance reads its asset through AppContextHolder, so
        // the context must be stored first. Loading the settings here means a missing or bad asset
        // throws from init, not from a later ad request.
        AppContextHolder.setContext(context);
        // The cast below relies on getApplicationContext() returning the Application. A second
        // init registers ActivityTracker a second time.
        SdkConfig.getInstance();
        ((Application) AppContextHolder.getContext()).registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    /**
     * Platforms without a factory of their own are chosen here by the request's exact class, as
     * the factories do; anything else gets AdAdapter.EMPTY.
     */
    public AdAdapter createAdapter(AdRequest request) {
        // Requests are compared by exact class name, so a subclass of SplashRequest or
        // InterstitialRequest matches none of the checks below and falls through to EMPTY.
        String name = request.getClass().getName();
        switch (request.getPlatform()) {
            case PLATFORM_GDT:
                // Called on every request of this platform, before the factory builds the adapter.
                GdtInitHelper.initSdk(request);
                return ComplianceAdapterFactory.createAdapter(request);
            case PLATFORM_CSJ:
                return com.zenreren.sdk.aip.adapter2.AdapterFactory.createAdapter(request);
            case PLATFORM_BAIDU:
                return com.zenreren.sdk.aip.adapter.AdapterFactory.createAdapter(request);
            case PLATFORM_KS:
                // Example: a PLATFORM_KS request of class InterstitialRequest gets an
                // InterstitialAdapter, and a SplashRequest gets a SplashAdapter. Any other request
                // class breaks out to EMPTY.
                if (name.equals(InterstitialRequest.class.getName())) {
                    return new InterstitialAdapter();
                }
                if (name.equals(SplashRequest.class.getName())) {
                    return new SplashAdapter();
                }
                break;
            case PLATFORM_JD:
                // PLATFORM_JD and PLATFORM_OWN serve splash requests only.
                if (name.equals(SplashRequest.class.getName())) {
                    return new SplashAd2();
                }
                break;
            case PLATFORM_ZAD:
                // The loader factory's result is returned as is, whatever the request type.
                return AdLoaderFactory.createLoader(request);
            case PLATFORM_OWN:
                if (name.equals(SplashRequest.class.getName())) {
                    return new SplashAdLoader();
                }
                break;
            default:
                break;
        }
        // Reached by every break above and by unknown platforms. EMPTY.load returns false, so the
        // caller sees a load that could not start.
        return AdAdapter.EMPTY;
    }
}
