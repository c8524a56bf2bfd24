/*
 * Stand-in for the Baidu ad SDK (outside code; see README, "Stand-ins"): only the members our code
 * calls, written from those calls.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * A splash ad for one slot. load answers onADLoaded or onAdFailed; show fills the container with the
 * ad's view and reports present; a click on the view reports a click; the ad dismisses itself
 * after DISPLAY_MS while its view is still on screen.
 */
public class SplashAd {

    static final long DISPLAY_MS = 5000;

    private final Activity activity;
    private final String adId;
    private final SplashLpCloseListener listener;
    private String appSid;
    private boolean loaded;

    public SplashAd(Activity activity, String adId, RequestParameters parameters, SplashLpCloseListener listener) {
        // The request parameters are dropped in this stub, while the real SDK applies them to the
        // request.
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        MobadsSdk.post(() -> {
            int error = MobadsSdk.errorCode(adId);
            if (error != 0) {
                listener.onAdFailed("splash load failed, error " + error);
                return;
            }
            loaded = true;
            listener.onADLoaded();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded) return;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        ad.setContentDescription("splash " + MobadsSdk.appSid(appSid) + "/" + adId);
        ad.setOnClickListener(v -> listener.onAdClick());
        container.removeAllViews();
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdPresent();
        ad.postDelayed(() -> {
            if (ad.isAttachedToWindow()) listener.onAdDismissed();
        }, DISPLAY_MS);
    }
}
