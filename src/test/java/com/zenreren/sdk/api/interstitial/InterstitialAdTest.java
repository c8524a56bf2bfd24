/*
 * Tests the public interstitial classes InterstitialAd, MIInterstitialAd and their 2 variants over
 * the real loading chain. AdForm.PLUGIN is initialized on the application first. A Recorder keeps
 * the loaded controller and turns callbacks into events. ksAd reaches the underlying
 * KsInterstitialAd through InterstitialAdapter.getAd, so a test can check how it was shown and
 * trigger its click and close. Other tests check which error codes reach the listener for a wrong
 * form and for unknown or refused code ids, and how a list of code ids falls through to the next
 * one on failure.
 */
package com.zenreren.sdk.api.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.interstitial.InterstitialAdapter;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.feedlist.AdSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The interstitial through the public API (InterstitialAd for a Kuaishou codeId, MIInterstitialAd), over the real chain. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    /** Records what an app's listener hears. */
    static class Recorder implements InterstitialAdListener {
        final List<String> events = new ArrayList<>();
        /**
         * Set by onAdLoaded; tests cast it to InterstitialAdapter to reach the provider ad and its
         * request.
         */
        AdInterface controller;
        ErrorInfo error;

        @Override
        public void onAdError(ErrorInfo errorInfo) {
            error = errorInfo;
            events.add("error " + errorInfo.getCode());
        }

        @Override
        public void onAdLoaded(AdInterface adInterface) {
            controller = adInterface;
            events.add("loaded");
        }

        @Override
        public void onAdExposure() {
            events.add("exposure");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onAdVideoCached() {
            events.add("cached");
        }

        @Override
        public void onAdVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismiss");
        }
    }

    private Activity activity;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // Must run before any load or show in a test.
        AdForm.PLUGIN.i(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static KsInterstitialAd ksAd(AdInterface controller) {
        return InterstitialAdapter.getAd((InterstitialAdapter) controller);
    }

    @Test
    public void kuaishouInterstitialLoadsShowsAndReportsTheUsersTaps() {
        VideoConfig muted = new VideoConfig.Builder().setAutoPlayMuted(true).build();
        InterstitialAd ad = new InterstitialAd2("ks-interstitial-1", recorder, muted);
        ad.load(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), recorder.events);

        ad.show();
        KsInterstitialAd ksAd = ksAd(recorder.controller);
        // The muted VideoConfig leads to a show with sound disabled and not landscape, and the
        // scene carries posId 4400001 for ks-interstitial-1.
        assertFalse(ksAd.shownWith.videoSoundEnable);
        assertFalse(ksAd.shownWith.showLandscape);
        assertEquals(4400001L, ksAd.scene.posId);
        // Triggering click and close on the provider ad reports click then dismiss to the
        // recorder.
        ksAd.click();
        ksAd.close();
        assertEquals(List.of("loaded", "show", "exposure", "click", "dismiss"), recorder.events);

        // recycle returns true for a loaded ad, and isRecycled holds afterwards.
        assertTrue(ad.recycle());
        assertTrue(ad.isRecycled());
    }

    @Test
    public void wrongFormsUnknownCodeIdsAndRefusedSlotsReachTheListener() {
        InterstitialAd ad = new InterstitialAd("ks-interstitial-1", recorder);
        // Loading and showing with form 7 fail with 111 and 101, an unknown code id gives 102 and
        // a refused slot gives 40003, in that order once the looper idles.
        ad.load(activity, 7);
        ad.show(activity, 7);
        new InterstitialAd("no-such-code", recorder).load(activity);
        new InterstitialAd("ks-refused", recorder).load(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("error 111", "error 101", "error 102", "error 40003"), recorder.events);
        assertFalse(ad.isRecycled());
        // An ad that never loaded reports not recycled, and recycle returns false.
        assertFalse(ad.recycle());
    }

    @Test
    public void severalCodeIdsSkipAFailingOneAndLoadTheNext() {
        // The refused first code id is passed over without an error event and the second one
        // loads, as its posId 4400002 shows.
        MIInterstitialAd ad = new MIInterstitialAd2(new String[] {"ks-refused", "ks-interstitial-2"}, recorder,
                null, AdSize.AUTO);
        ad.load(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), recorder.events);
        assertEquals(4400002L, ksAd(recorder.controller).scene.posId);
        assertTrue(ad.show());
        assertEquals(List.of("loaded", "show", "exposure"), recorder.events);
    }

    @Test
    public void severalCodeIdsLoadedWithAFormKeepTheirVersion() throws Exception {
        new MIInterstitialAd2(new String[] {"ks-interstitial-2"}, recorder, null, AdSize.AUTO).load(activity, 8);
        ShadowLooper.idleMainLooper();
        // version is private in AdRequest, so it is read by reflection; loading with 8 must leave
        // it at 2.
        Field version = AdRequest.class.getDeclaredField("version");
        version.setAccessible(true);
        assertEquals(2, version.get(((InterstitialAdapter) recorder.controller).adRequest));
    }

    @Test
    public void severalCodeIdsReportTheLastErrorOrCode2AndShowWithNothingFails() {
        new MIInterstitialAd(new String[] {"ks-refused", "no-such-code"}, recorder, null, AdSize.AUTO).load(activity);
        ShadowLooper.idleMainLooper();
        // When every code id fails, only the last error, 102, reaches the listener.
        assertEquals(List.of("error 102"), recorder.events);

        MIInterstitialAd none = new MIInterstitialAd(new String[0], recorder, null, AdSize.AUTO);
        none.load(activity);
        assertFalse(none.show());
        // An empty code id list reports 2 on load, and show with nothing loaded returns false and
        // reports 101.
        assertEquals(List.of("error 102", "error 2", "error 101"), recorder.events);
    }
}
