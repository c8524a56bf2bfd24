/*
 * Drives each GDT ad type through LocalPRImpl or the public InterstitialAd under Robolectric and
 * asserts the exact order of events one Recorder hears. Most loads here deliver once the main
 * looper is idled, so a single idle comes before the assertions; only the reward load is polled
 * with sleeps. One test builds InterstitialListener by hand to pin down when "loaded" fires. The
 * splash test checks the fetch delay and the skip view the adapter takes from the form.
 */
package com.zenreren.sdk.aip.download.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sdk.api.R;
import com.zenreren.sdk.aip.adimpl.LocalPRImpl;
import com.zenreren.sdk.aip.core.AdContainer;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.fullscreen.InterstitialListener;
import com.zenreren.sdk.aip.fullscreen.RewardVideoAd;
import com.zenreren.sdk.aip.splash3.SplashAd2;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.VerificationData;
import com.zenreren.sdk.api.banner.BannerAdListener;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zenreren.sdk.api.feedlist.NativeAdListener;
import com.zenreren.sdk.api.interstitial.InterstitialAd;
import com.zenreren.sdk.api.interstitial.InterstitialAdListener;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.video.RewardVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** GDT ads through the real chain (interstitial, reward video, splash, feed, draw, banner), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {

    /** Hears every kind of ad and writes down what it hears. */
    static class Recorder implements InterstitialAdListener, RewardVideoAdListener, SplashAdExtListener,
            FeedListNativeAdListener, BannerAdListener, NativeAdListener {
        final List<String> events = new ArrayList<>();
        AdInterface controller;
        List<NativeAdData> ads;
        /**
         * Keeps the last reward map so a test can read the verification values that came with it.
         */
        Map<String, Object> reward;

        public void onAdError(ErrorInfo e) { events.add("error " + e.getCode()); }
        public void onAdLoaded(AdInterface ad) { controller = ad; events.add("loaded"); }
        public void onAdLoaded(List<NativeAdData> list) { ads = list; events.add("loaded " + list.size()); }
        public void onAdShow() { events.add("show"); }
        public void onAdExposure() { events.add("exposure"); }
        public void onAdClicked() { events.add("click"); }
        /**
         * Unlike the CSJ recorder, this one records cache and tick events, so GDT sequences
         * include "cached" and the countdown value.
         */
        public void onAdVideoCached() { events.add("cached"); }
        public void onAdVideoComplete() { events.add("complete"); }
        public void onAdVideoCompleted() { events.add("complete"); }
        public void onReward(Map<String, Object> map) { reward = map; events.add("reward"); }
        public void onAdDismissed() { events.add("dismiss"); }
        public void onAdSkip() { events.add("skip"); }
        /**
         * The value is part of the tag, so a five-second countdown logs "tick 5000".
         */
        public void onAdTick(long ms) { events.add("tick " + ms); }
        /**
         * Native-ad callbacks get their own tags, apart from the ad-level exposure and click.
         */
        public void onADExposed() { events.add("native exposure"); }
        public void onADClicked() { events.add("native click"); }
    }

    private Activity activity;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        AdForm.PLUGIN.i(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AdForm.Builder form(int type, String codeId) {
        return new AdForm.Builder(activity).setAdType(type).setCodeId(codeId).setAdListener(recorder);
    }

    @Test
    public void interstitialThroughThePublicApi() {
        InterstitialAd ad = new InterstitialAd("gdt-interstitial", recorder);
        ad.load(activity);
        ShadowLooper.idleMainLooper();
        // For the interstitial, caching is heard before loading, the reverse of the reward video's
        // order.
        assertEquals(List.of("cached", "loaded"), recorder.events);
        ad.show();
        // The cast targets the inner adapter class, not the public InterstitialAd, since getSdkAd
        // is defined there.
        UnifiedInterstitialAD sdkAd = com.zenreren.sdk.aip.fullscreen.InterstitialAd.getSdkAd(
                (com.zenreren.sdk.aip.fullscreen.InterstitialAd) recorder.controller);
        sdkAd.click();
        sdkAd.close();
        assertEquals(List.of("cached", "loaded", "show", "exposure", "click", "dismiss"), recorder.events);
    }

    @Test
    public void interstitialLoadedIsReportedOnceOnReceiveOrOnRenderByVersionAndARenderFailureIsAnError() {
        // With false, "loaded" is reported on onADReceive; with true, it waits for
        // onRenderSuccess. Either way it is heard exactly once after both callbacks.
        for (boolean loadOnRender : new boolean[] {false, true}) {
            Recorder heard = new Recorder();
            com.zenreren.sdk.aip.fullscreen.InterstitialAd adapter = new com.zenreren.sdk.aip.fullscreen.InterstitialAd();
            InterstitialListener listener = new InterstitialListener(adapter, new AdRequest("a", "1"), loadOnRender, heard);
            // The SDK ad is given the same listener and set on the adapter before any callback is
            // driven.
            adapter.sdkAd = new UnifiedInterstitialAD(activity, "a", "1", listener);
            listener.onADReceive();
            assertEquals(loadOnRender ? List.of() : List.of("loaded"), heard.events);
            listener.onRenderSuccess();
            assertEquals(List.of("loaded"), heard.events);
        }
        // With loading on render, a render failure yields error 103 and no "loaded".
        new InterstitialListener(new com.zenreren.sdk.aip.fullscreen.InterstitialAd(), new AdRequest("a", "1"), true,
                recorder).onRenderFail();
        assertEquals(List.of("error 103"), recorder.events);
    }

    @Test
    public void rewardLoadsOnceShowsOnceAndRewardsWithTheVerificationOptions() throws InterruptedException {
        // Verification values go in under key.CUSTOM_DATA and key.USER_ID and come back in the
        // reward map as customData and userId.
        new LocalPRImpl().lv(form(5, "gdt-reward").setVerificationData(new VerificationData()
                .put("key.CUSTOM_DATA", "order-7").put("key.USER_ID", "user-3")).build(), null);
        // Runs up to 500 rounds of 10 ms and waits for the adapter's running flag rather than the
        // first event, so by the time it stops both "loaded" and "cached" have been heard.
        for (int i = 0; i < 500 && (recorder.controller == null || !((RewardVideoAd) recorder.controller).running); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("loaded", "cached"), recorder.events);
        RewardVideoAd adapter = (RewardVideoAd) recorder.controller;
        RewardVideoAD sdkAd = RewardVideoAd.getRewardVideoAd(adapter);
        assertTrue(adapter.show());
        // A second show, even with an Activity, returns false.
        assertFalse(adapter.show(activity));
        // Playing to the end and then closing yields complete, reward, then dismiss.
        sdkAd.playToEnd();
        sdkAd.close();
        assertEquals(List.of("loaded", "cached", "show", "exposure", "complete", "reward", "dismiss"), recorder.events);
        assertEquals("order-7", recorder.reward.get("customData"));
        assertEquals("user-3", recorder.reward.get("userId"));
    }

    @Test
    public void splashShowsInTheContainerAndTakesTheRequestsSkipViewBeforeTheLayouts() {
        AdContainer container = new AdContainer(activity);
        activity.setContentView(container);
        // A timeout of 0 leaves the fetch delay at 5000, while 3000 further down is passed through
        // as given.
        new LocalPRImpl().ls(form(2, "gdt-splash").setAdContainer(container).setTimeoutMs(0).build(), null);
        ShadowLooper.idleMainLooper();
        SplashAd2 ad = (SplashAd2) recorder.controller;
        assertEquals(5000, SplashAd2.getSplashAd(ad).splashAD.getFetchDelay());
        assertTrue(ad.show());
        // The SDK view sits as the first child of the slot with this id inside the container.
        FrameLayout slot = container.findViewById(R.id.clt_sdk_viewid_ad_container);
        slot.getChildAt(0).performClick();
        // No skip view is set on this form, so the one found in the container's layout is used.
        View skip = container.findViewById(R.id.clt_sdk_viewid_skip_ad_txt);
        assertSame(skip, SplashAd2.getSkipView(ad));
        skip.performClick();
        // Runs six seconds of looper time, past the 5000 ms countdown; the list still ends in a
        // single dismiss.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(List.of("loaded", "show", "exposure", "tick 5000", "click", "dismiss"), recorder.events);

        View mySkip = new View(activity);
        // A skip view set on the form wins over the layout's own, and the 3000 ms timeout becomes
        // the fetch delay.
        new LocalPRImpl().ls(form(2, "gdt-splash").setAdContainer(new AdContainer(activity)).setSkipContainer(mySkip)
                .setTimeoutMs(3000).build(), null);
        ShadowLooper.idleMainLooper();
        ad = (SplashAd2) recorder.controller;
        assertSame(mySkip, SplashAd2.getSkipView(ad));
        assertEquals(3000, SplashAd2.getSplashAd(ad).splashAD.getFetchDelay());
    }

    @Test
    public void feedAndDrawDeliverTheirNativeAdsOrTheirError() {
        LocalPRImpl plugin = new LocalPRImpl();
        // Three loads are queued before one idle, and results arrive in request order: two feed
        // ads, one draw ad, then error 5004 for the refused slot.
        plugin.ln(form(4, "gdt-feed").setAdRequestCount(2).build(), null);
        plugin.ln(form(14, "gdt-draw").setAdRequestCount(1).build(), null);
        plugin.ln(form(4, "gdt-refused").build(), null);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded 2", "loaded 1", "error 5004"), recorder.events);

        View view = new View(activity);
        activity.setContentView(view);
        // Only the first feed ad is bound, after its view is set as content, then the looper runs
        // before the click.
        recorder.ads.get(0).bindView(view, null, null, List.of(view), recorder);
        ShadowLooper.idleMainLooper();
        view.performClick();
        assertEquals(List.of("loaded 2", "loaded 1", "error 5004", "native exposure", "native click"),
                recorder.events);
    }

    @Test
    public void bannerShowsInTheContainerOrReportsItsError() {
        new LocalPRImpl().lb(form(3, "gdt-banner").build(), null);
        // The refused banner only raises an error, which never touches controller, so show still
        // uses the working banner.
        new LocalPRImpl().lb(form(3, "gdt-refused").build(), null);
        ShadowLooper.idleMainLooper();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        assertTrue(recorder.controller.show(parent));
        parent.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "error 5004", "show", "exposure", "click"), recorder.events);
    }
}
