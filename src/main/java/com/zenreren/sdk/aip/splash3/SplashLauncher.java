/*
 * Each obtain call returns a new Launcher that holds one SplashAD. load must run before show,
 * because show reads the SplashAD and the container that load stored, and neither is checked for
 * null.
 */
package com.zenreren.sdk.aip.splash3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.zenreren.sdk.aip.core.request.SplashRequest;

/**
 * Hands out the launcher of one GDT splash: load only fetches the ad, show puts it in the ad
 * container given to load.
 */
public class SplashLauncher {

    public static Launcher obtain() {
        return new Launcher();
    }

    public static class Launcher {
        public SplashAD splashAD;
        public ViewGroup adViewContainer;

        public void load(Activity activity, ViewGroup adViewContainer, View skipView, String appId, String posId,
                         SplashCallback callback, int timeout, SplashRequest request) {
            this.adViewContainer = adViewContainer;
            splashAD = new SplashAD(activity, skipView, appId, posId, callback, timeout);
            // fetchAdOnly loads without showing; placing the ad waits for show.
            splashAD.fetchAdOnly();
        }

        public void show() {
            // Uses the container from the latest load; calling this before load throws
            // NullPointerException.
            splashAD.showAd(adViewContainer);
        }
    }
}
