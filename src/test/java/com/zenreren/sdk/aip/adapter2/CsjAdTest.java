/*
 * Drives each CSJ ad type through forms, requests and adapters under Robolectric, and checks the
 * exact order of callbacks that one shared Recorder hears. setUp clears the static config field of
 * TTAdSdk so each test starts with the SDK uninitialised, then calls AdForm.PLUGIN.i with the
 * application and builds a fresh Activity. Loads finish off the test thread, so settle polls until
 * the first event arrives. Later callbacks, fired by calls on the SDK ad such as click, skip or
 * close, are asserted right after those calls with no further waiting.
 */
package com.zenreren.sdk.aip.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenreren.sdk.aip.ad.bytedance.banner.BannerAdapter;
import com.zenreren.sdk.aip.ad.bytedance.banner.BannerAdapterLite;
import com.zenreren.sdk.aip.ad.bytedance.feed.DrawAdProvider;
import com.zenreren.sdk.aip.ad.bytedance.fullscreen.InterstitialAdapter;
import com.zenreren.sdk.aip.ad.bytedance.fullscreen.RewardAdapter;
import com.zenreren.sdk.aip.ad.bytedance.splash.SplashAdapter;
import com.zenreren.sdk.aip.adapter.feed.FeedAdLoadListener;
import com.zenreren.sdk.aip.adapter.feed.FeedAdProvider;
import com.zenreren.sdk.aip.adapter.feed.FeedNativeAdData;
import com.zenreren.sdk.aip.core.AdAdapter;
import com.zenreren.sdk.aip.core.AdContext;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.core.request.BannerRequest;
import com.zenreren.sdk.aip.core.request.DrawRequest;
import com.zenreren.sdk.aip.core.request.InterstitialRequest;
import com.zenreren.sdk.aip.core.request.RewardRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** CSJ ads through the real chain: feed, splash, draw, banner, reward and interstitial. */
@RunWith(RobolectricTestRunner.class)
public class CsjAdTest {

    /** Hears every CSJ ad type, as an app's listener would. */
    static class Recorder implements SplashAdExtListener, BannerAdListener, RewardVideoAdListener,
            InterstitialAdListener, FeedListNativeAdListener, NativeAdListener {
        /**
         * Every callback appends one short tag here, so tests compare whole sequences; duplicates
         * stay, which is how a repeated event would show up.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Holds the last AdInterface passed to onAdLoaded; tests cast it to the concrete adapter
         * to reach the SDK ad inside it.
         */
        AdInterface controller;
        /**
         * Holds the native ad list from the most recent load only.
         */
        List<NativeAdData> ads;

        /**
         * Only the error code is kept, such as 400, 404 or 2, so assertions never depend on
         * message text.
         */
        public void onAdError(ErrorInfo e) { events.add("error " + e.getCode()); }
        public void onAdLoaded(AdInterface ad) { controller = ad; events.add("loaded"); }
        /**
         * Records the size, so a feed request for five that yields three logs "loaded 3".
         */
        public void onAdLoaded(List<NativeAdData> list) { ads = list; events.add("loaded " + list.size()); }
        public void onAdShow() { events.add("show"); }
        public void onAdExposure() { events.add("exposure"); }
        public void onAdClicked() { events.add("click"); }
        public void onAdDismissed() { events.add("dismiss"); }
        public void onAdSkip() { events.add("skip"); }
        /**
         * Ticks and cache notices add nothing here, so they never appear in the CSJ sequences.
         */
        public void onAdTick(long millis) { }
        public void onAdVideoCached() { }
        /**
         * Both completion callbacks log the same tag, so reward and interstitial sequences read
         * "complete" whichever one fires.
         */
        public void onAdVideoComplete() { events.add("complete"); }
        public void onAdVideoCompleted() { events.add("complete"); }
        /**
         * A missing key prints as null, so "reward 10 coin" proves that both values from the form
         * reached the map.
         */
        public void onReward(Map<String, Object> map) { events.add("reward " + map.get("rewardAmount") + " " + map.get("rewardName")); }
        /**
         * Native-ad callbacks get their own tags, apart from onAdExposure and onAdClicked, so the
         * feed test can tell the two paths apart.
         */
        public void onADExposed() { events.add("exposed"); }
        public void onADClicked() { events.add("clicked"); }
    }

    /**
     * JUnit makes a new test instance for each test, so each test gets its own recorder and events
     * never carry over.
     */
    private final Recorder recorder = new Recorder();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The field is static (set is given a null target), so it survives across tests in the
        // same JVM; without this reset, a test expecting an init failure would find the SDK
        // already set up by an earlier one.
        Field config = TTAdSdk.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null); // a fresh process: the SDK not initialised yet
        AdForm.PLUGIN.i(RuntimeEnvironment.getApplication());
        // setup() takes the Activity through create, start and resume, so it can host content
        // views and attach them to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every form built here carries the shared recorder as its listener, so callbacks from any ad
     * type land in one list.
     */
    private AdForm.Builder form(int type, String codeId) {
        return new AdForm.Builder(activity).setAdType(type).setCodeId(codeId).setAdListener(recorder);
    }

    /** Lets the background loads and the main looper run until the listener hears something. */
    private void settle() throws InterruptedException {
        // Runs up to 3000 rounds of 10 ms, about 30 seconds, and stops at the first recorded
        // event; if nothing arrives it falls through and the following assertion fails on an empty
        // list.
        for (int i = 0; i < 3000 && recorder.events.isEmpty(); i++) {
            Thread.sleep(10);
            // Idling each round runs callbacks that background loads post to the main thread;
            // sleeping alone would leave them queued.
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Fills context, activity and listener so a request built by hand can go straight to an
     * adapter's load; it returns the same object so it can be used inline.
     */
    private <T extends AdRequest> T request(T request) {
        request.setContext(activity);
        request.setActivity(activity);
        request.setListener(recorder);
        return request;
    }

    /** A feed adapter whose reports land in the recorder, to see their order against the listener's. */
    private FeedAdProvider recordingFeed() {
        // The overrides replace reporting entirely and only log, so the feed test sees where
        // adapter reports fall against the listener's native callbacks.
        return new FeedAdProvider() {
            @Override
            public void reportClick() { recorder.events.add("adapter click"); }

            @Override
            public void reportExposure() { recorder.events.add("adapter exposure"); }
        };
    }

    @Test
    public void feedInitsOnceThenLoadsUpToThreeAdsSizedFourToThree() throws Exception {
        // Form type 4 asks for five ads but only three arrive; the media height then follows width
        // * 3 / 4 in integer division, so a 1080-pixel-wide screen gives 810.
        AdForm.PLUGIN.ln(form(4, "csj-feed").setAdRequestCount(5).build(), null);
        settle();
        assertEquals(List.of("loaded 3"), recorder.events);
        NativeAdData ad = recorder.ads.get(0);
        assertEquals("CSJ ad 2200001 #1", ad.getTitle());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, ((FeedNativeAdData) ad).getMediaWidth());
        assertEquals(width * 3 / 4, ((FeedNativeAdData) ad).getMediaHeight());

        // Initialised now: an empty app id no longer matters, and a count of 0 asks for one ad.
        recorder.events.clear();
        new FeedAdProvider().load(request(new FeedListRequest("", "2200001")));
        settle();
        assertEquals(List.of("loaded 1"), recorder.events);
    }

    @Test
    public void initFailureAndRefusedSlotsReachTheListenerAndLoadNothing() throws Exception {
        // This runs right after the reset, with the SDK still uninitialised, so the empty app id
        // ends in error 400 through the listener rather than an exception.
        new FeedAdProvider().load(request(new FeedListRequest("", "2200001")));
        settle();
        assertEquals(List.of("error 400"), recorder.events);

        recorder.events.clear();
        new SplashAdapter().load(request(new SplashRequest("", "2200002")));
        settle();
        assertEquals(List.of("error 400"), recorder.events);

        // Every ad type, given code id csj-refused, must report error 404 and nothing else.
        int[] types = {4, 2, 14, 3, 5, 7};
        for (int type : types) {
            recorder.events.clear();
            // Screen type 1 for the banner (type 3) sends it to BannerAdapter rather than
            // BannerAdapterLite, as the banner test shows.
            AdForm.PLUGIN.ln(form(type, "csj-refused").setScreenType(type == 3 ? 1 : 0).build(), null);
            settle();
            // The message names the type, so a failure points at the iteration that broke.
            assertEquals("type " + type, List.of("error 404"), recorder.events);
        }
    }

    @Test
    public void emptyFeedResultIsNoAd() {
        // The listener is driven by hand with the recording adapter. A null list and an empty list
        // each give error 2 once, and neither yields a loaded event.
        FeedAdLoadListener listener = new FeedAdLoadListener(recordingFeed(), recorder, request(new FeedListRequest("a", "1")));
        listener.onFeedAdLoad(null);
        listener.onFeedAdLoad(Collections.emptyList());
        assertEquals(List.of("error 2", "error 2"), recorder.events);
    }

    @Test
    public void feedClickGoesToTheListenerThenTheAdapterAndOnlyTheFirstExposureCounts() throws Exception {
        // The request sets no count, so one ad comes back and get(0) is that only ad.
        recordingFeed().load(request(new FeedListRequest("csj-app-01", "2200001")));
        settle();
        NativeAdData ad = recorder.ads.get(0);
        FrameLayout adView = new FrameLayout(activity);
        Button button = new Button(activity);
        adView.addView(button);
        // Only the button is passed as clickable, yet a click on adView also reports, as the final
        // click pair in the expected list shows.
        ad.bindView(adView, null, null, List.of(button), recorder);
        activity.setContentView(adView);
        ShadowLooper.idleMainLooper();
        // The recorded list holds a single exposure pair, so binding again after the view is on
        // screen must not report anew.
        ad.bindView(adView, null, null, List.of(button), recorder); // shown again: no new exposure
        ShadowLooper.idleMainLooper();
        button.performClick();
        adView.performClick();
        // For the first exposure the adapter report comes before the listener's; for each click
        // the listener hears it first, then the adapter.
        assertEquals(List.of("loaded 1", "adapter exposure", "exposed", "clicked", "adapter click", "clicked", "adapter click"),
                recorder.events);
    }

    @Test
    public void factoryPicksTheAdapterByExactRequestClass() {
        // Screen type 1 with the CSJ platform set, resolved through AdContext, gives the full
        // BannerAdapter; a plain BannerRequest through AdapterFactory gives BannerAdapterLite.
        BannerRequest full = new BannerRequest("a", "1");
        full.setScreenType(1);
        full.setPlatform(AdContext.PLATFORM_CSJ);
        assertEquals(BannerAdapter.class, AdContext.getInstance().createAdapter(full).getClass());
        assertEquals(BannerAdapterLite.class, AdapterFactory.createAdapter(new BannerRequest("a", "1")).getClass());
        assertEquals(SplashAdapter.class, AdapterFactory.createAdapter(new SplashRequest("a", "1")).getClass());
        assertEquals(FeedAdProvider.class, AdapterFactory.createAdapter(new FeedListRequest("a", "1")).getClass());
        assertEquals(DrawAdProvider.class, AdapterFactory.createAdapter(new DrawRequest("a", "1")).getClass());
        assertEquals(RewardAdapter.class, AdapterFactory.createAdapter(new RewardRequest("a", "1")).getClass());
        assertEquals(InterstitialAdapter.class, AdapterFactory.createAdapter(new InterstitialRequest("a", "1")).getClass());
        // The braces make an anonymous subclass, whose class is not exactly BannerRequest, so no
        // mapping matches and the shared AdAdapter.EMPTY comes back, compared by identity.
        assertSame(AdAdapter.EMPTY, AdapterFactory.createAdapter(new BannerRequest("a", "1") { }));
        assertSame(AdAdapter.EMPTY, AdapterFactory.createAdapter(new AdRequest("a", "1")));
    }

    @Test
    public void splashShowsInItsContainerAndReportsClickSkipAndDismiss() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        // The container is made the content view so the splash has an attached parent to render
        // into.
        activity.setContentView(container);
        AdForm.PLUGIN.ls(form(2, "csj-splash").setAdContainer(container).build(), null);
        settle();
        // The SDK ad is taken from the adapter so skip can be called on it after show.
        TTSplashAd sdkAd = ((SplashAdapter) recorder.controller).splashAd;
        assertTrue(recorder.controller.show());
        ShadowLooper.idleMainLooper();
        // A click on the first child the adapter put in the container gives "click"; the later
        // skip gives both "skip" and "dismiss".
        container.getChildAt(0).performClick();
        sdkAd.skip();
        assertEquals(List.of("loaded", "show", "exposure", "click", "skip", "dismiss"), recorder.events);
    }

    @Test
    public void bannersOfBothStylesLoadShowAndReportClicks() throws Exception {
        for (int style : new int[]{1, 0}) {
            // Cleared on each pass, because settle stops at the first event and would otherwise
            // return at once on the second pass.
            recorder.events.clear();
            AdForm.PLUGIN.lb(form(3, "csj-banner").setScreenType(style).build(), null);
            settle();
            FrameLayout parent = new FrameLayout(activity);
            activity.setContentView(parent);
            assertTrue(recorder.controller.show(parent));
            ShadowLooper.idleMainLooper();
            parent.getChildAt(0).performClick();
            assertEquals(style == 1 ? BannerAdapter.class : BannerAdapterLite.class, recorder.controller.getClass());
            assertEquals(List.of("loaded", "show", "exposure", "click"), recorder.events);
        }
    }

    @Test
    public void drawLoadsItsCountOfFeedAds() throws Exception {
        // Draw is type 14; a count of 2 yields exactly two ads.
        AdForm.PLUGIN.ln(form(14, "csj-draw").setAdRequestCount(2).build(), null);
        settle();
        assertEquals(List.of("loaded 2"), recorder.events);
    }

    @Test
    public void rewardVideoShowsOnceAndRewardsOnClose() throws Exception {
        AdForm.PLUGIN.lv(form(5, "csj-reward").setRewardAmount(10).setRewardName("coin").build(), null);
        settle();
        TTRewardVideoAd sdkAd = ((RewardAdapter) recorder.controller).rewardAd;
        assertTrue(recorder.controller.show());
        // A second show returns false and records nothing, so a loaded reward ad shows only once.
        assertFalse(recorder.controller.show());
        ShadowLooper.idleMainLooper();
        sdkAd.click();
        // Closing after the click yields complete, then the reward with the form's amount and
        // name, then dismiss.
        sdkAd.close();
        assertEquals(List.of("loaded", "show", "exposure", "click", "complete", "reward 10 coin", "dismiss"), recorder.events);
    }

    @Test
    public void interstitialThroughThePublicApi() throws Exception {
        // The public InterstitialAd takes the code id and listener and loads with the Activity;
        // the recorder still receives the inner adapter as controller.
        InterstitialAd ad = new InterstitialAd("csj-interstitial", recorder);
        ad.load(activity);
        settle();
        TTFullScreenVideoAd sdkAd = ((InterstitialAdapter) recorder.controller).videoAd;
        ad.show();
        ShadowLooper.idleMainLooper();
        sdkAd.click();
        sdkAd.close();
        assertEquals(List.of("loaded", "show", "exposure", "click", "complete", "dismiss"), recorder.events);
    }
}
