/*
 * Test helper that records every splash callback as a short string and loads ads through
 * AdForm.PLUGIN the way an app would. The recorder itself is the ext listener. Its plain field
 * forwards the base callbacks to the same methods, so tests can drive either listener form against
 * one event list. load initialises the plug-in on every request, picks ls or ln by type, and
 * returns the loader that the request handler chose. await polls with looper idles until a
 * condition holds.
 */
package com.zenreren.sdk.aip;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenreren.sdk.aip.adimpl.AdRequestHandler;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.AdListener;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Records what an app's splash listener hears; loads through the plug-in, as an app does. */
public class SplashRecorder implements SplashAdExtListener {
    public final List<String> events = new ArrayList<>();
    /**
     * The last ad delivered to onAdLoaded, kept so that a test can show it afterwards.
     */
    public AdInterface ad;
    /**
     * The last error received; events keeps only its code.
     */
    public ErrorInfo error;

    /** The same events through a plain (not ext) listener. */
    public final SplashAdListener plain = new SplashAdListener() {
        public void onAdError(ErrorInfo e) { SplashRecorder.this.onAdError(e); }
        public void onAdShow() { SplashRecorder.this.onAdShow(); }
        public void onAdExposure() { SplashRecorder.this.onAdExposure(); }
        public void onAdClicked() { SplashRecorder.this.onAdClicked(); }
        public void onAdDismissed() { SplashRecorder.this.onAdDismissed(); }
    };

    public void onAdLoaded(AdInterface ad) { this.ad = ad; events.add("loaded"); }
    public void onAdSkip() { events.add("skip"); }
    public void onAdTick(long ms) { events.add("tick " + ms); }
    public void onAdError(ErrorInfo e) { error = e; events.add("error " + e.getCode()); }
    public void onAdShow() { events.add("show"); }
    public void onAdExposure() { events.add("exposure"); }
    public void onAdClicked() { events.add("click"); }
    public void onAdDismissed() { events.add("dismiss"); }

    /** Loads a splash (type 2) or another type through LocalPRImpl; returns the adapter chosen. */
    public static AdInterface load(Activity activity, int type, String codeId, AdListener listener, ViewGroup container) {
        // The plug-in is initialised on every call, so a test needs no separate setup step.
        AdForm.PLUGIN.i(activity);
        AdForm form = new AdForm.Builder(activity).setAdType(type).setCodeId(codeId)
                .setAdListener(listener).setAdContainer(container).build();
        // Only type 2 goes to ls and every other type goes to ln; the PRRCY result is cast to
        // AdRequestHandler to read its loader field, so any other return type throws
        // ClassCastException.
        return ((AdRequestHandler) (type == 2 ? AdForm.PLUGIN.ls(form, null) : AdForm.PLUGIN.ln(form, null))).loader;
    }

    /** Runs the main looper until the condition holds (loads may finish on another thread). */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 3000 rounds of 10 ms, about 30 seconds, after which it returns quietly even if
        // the condition never held, so the caller must still assert.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Each round idles the main looper so that callbacks posted from a load thread are
            // delivered.
            ShadowLooper.idleMainLooper();
        }
    }
}
