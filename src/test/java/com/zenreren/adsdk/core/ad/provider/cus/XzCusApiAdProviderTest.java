/*
 * Robolectric tests that drive XzCusApiAdProvider through each ad format and check the exact order
 * of the callbacks that one Recorder collects. Each test gets a resumed activity whose content is
 * a FrameLayout container, calls a load, preload or show method, then idles the main looper so
 * that posted callbacks run before the assertions. Success paths carry the bean's app and code ids
 * into the show and click events. Failures must carry code=200000 in the message, and unsupported
 * formats fail synchronously. Preloaded interstitials are kept under a location code, and the
 * tests check that lookup directly.
 */
package com.zenreren.adsdk.core.ad.provider.cus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenreren.adsdk.callback.IXzAdRequestCallback;
import com.zenreren.adsdk.callback.IXzBannerAdListener;
import com.zenreren.adsdk.callback.IXzFeedExpressAdListener;
import com.zenreren.adsdk.callback.IXzFeedNativeAdListener;
import com.zenreren.adsdk.callback.IXzInterstitialAdListener;
import com.zenreren.adsdk.callback.IXzPreloadFeedExpressAdListener;
import com.zenreren.adsdk.callback.IXzRewardVideoAdListener;
import com.zenreren.adsdk.callback.IXzSplashAdListener;
import com.zenreren.adsdk.entity.base.IXzFeedAd;
import com.zenreren.adsdk.entity.impl.XzFeedNativeAdImpl;
import com.zenreren.adsdk.model.XzAdCallbackModel;
import com.zenreren.adsdk.net.response.AdSourceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** XzCusApiAdProvider against the CusApi SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class XzCusApiAdProviderTest {

    private final XzCusApiAdProvider provider = XzCusApiAdProvider.get();
    /**
     * The three arguments come out as app id, code id and location code: events print app1/code1,
     * and preloads are found under loc1.
     */
    private final AdSourceBean.SourceInfoListBean bean = new AdSourceBean.SourceInfoListBean("app1", "code1", "loc1");
    /**
     * One object serves as both request callback and ad listener, so every event lands in one list
     * and the assertions check how they interleave.
     */
    private final Recorder rec = new Recorder();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // setup() drives the activity to resumed, so views added to it are attached to a window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // A container on screen gives the banner and splash a parent to fill.
        activity.setContentView(container);
    }

    @Test
    public void bannerFillsTheContainerAndRelaysShowAndClick() {
        // A child already present lets the test show that the banner replaces it: the count stays
        // 1 and the one child is a different view.
        View old = new View(activity);
        container.addView(old);
        provider.loadBannerAd(activity, bean, container, rec, rec);
        // The callbacks are posted to the main looper; without this idle, events would still be
        // empty.
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        View adView = container.getChildAt(0);
        assertNotSame(old, adView);
        // A click on the inserted view must reach onAdClick with the same ids as the show.
        adView.performClick();
        // For a banner, requestSuccess comes before onAdLoaded; the splash test below expects the
        // reverse order.
        assertEquals(Arrays.asList("success", "loaded", "show:app1/code1", "click:app1/code1"), rec.events);
    }

    @Test
    public void bannerAndSplashWithoutAViewFail() {
        provider.loadBannerAd(activity, bean, container, rec, rec);
        provider.loadSplashAd(activity, bean, container, rec, rec);
        // Finishing the activity before the looper runs leaves the ads with nowhere to go, so
        // nothing is added to the container.
        activity.finish();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        // Three events: the banner fails without ever loading (index 0), while the splash reports
        // loaded (1) and then fails (2).
        assertEquals(3, rec.events.size());
        assertEquals("loaded", rec.events.get(1));
        for (int i : new int[] {0, 2}) {
            assertTrue(rec.events.get(i).startsWith("failed:") && rec.events.get(i).contains("code=200000"));
            assertTrue(rec.events.get(i).contains("View为空"));
        }
    }

    @Test
    public void splashSucceedsWithItsViewInTheContainer() {
        provider.loadSplashAd(activity, bean, container, rec, rec);
        ShadowLooper.idleMainLooper();
        // The one child is the splash view, and its click reaches onAdClick.
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "success", "show:app1/code1", "click:app1/code1"), rec.events);
    }

    @Test
    public void interstitialShowsAtOnceAndFeedHandsOneAdBeforeSuccess() {
        // An interstitial takes no container, and the provider shows it once it loads, so show
        // follows loaded with no explicit show call.
        provider.loadInteractionExpressAd(activity, bean, rec, rec);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("success", "loaded", "show:app1/code1"), rec.events);

        rec.events.clear();
        // The feed load is given the application context rather than the activity and still
        // succeeds.
        provider.loadFeedNativeAd(activity.getApplicationContext(), bean, rec, rec);
        ShadowLooper.idleMainLooper();
        // The list reaches onAdLoaded(List) before requestSuccess, with its single ad wrapped as
        // XzFeedNativeAdImpl.
        assertEquals(Arrays.asList("ads:1", "success"), rec.events);
        assertTrue(rec.ads.get(0) instanceof XzFeedNativeAdImpl);
    }

    @Test
    public void preloadedInterstitialIsKeptUnderItsLocationCode() {
        // Preload takes no ad listener, so only requestSuccess is recorded while the ad is kept
        // for later.
        provider.preloadInteractionExpressAd(activity, bean, rec);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("success"), rec.events);
        // The ad is keyed by location code: loc1, taken from the bean, finds it and loc2 does not.
        assertTrue(provider.checkHasPreloadInteractionAdByLocationCode("loc1", bean));
        assertFalse(provider.checkHasPreloadInteractionAdByLocationCode("loc2", bean));

        // Showing under an unknown code reports through onAdError, not requestFailed, as event
        // index 1.
        provider.showPreloadInteractionAd(activity, "loc2", bean, rec);
        assertTrue(rec.events.get(1).startsWith("error:") && rec.events.get(1).contains("code=200000"));

        rec.events.clear();
        // Showing under loc1 emits show and then loaded, the reverse of a direct load, and leaves
        // the entry in place until the remove call below.
        provider.showPreloadInteractionAd(activity, "loc1", bean, rec);
        assertEquals(Arrays.asList("show:app1/code1", "loaded"), rec.events);
        assertTrue(provider.checkHasPreloadInteractionAdByLocationCode("loc1", bean));

        provider.removeHasPreloadInteractionAdByLocationCode("loc1", bean);
        assertFalse(provider.checkHasPreloadInteractionAdByLocationCode("loc1", bean));
    }

    @Test
    public void unsupportedFormatsFail() {
        // A null listener is passed, and the failure still goes to the request callback.
        provider.loadFeedExpressAd(activity, bean, container, null, rec);
        provider.loadFullScreenVideoAd(activity, bean, rec, rec);
        provider.loadRewardVideoAd(activity, bean, rec, rec);
        provider.preloadFeedExpressAd(activity, bean, rec);
        provider.preloadFullScreenVideoAd(activity, bean, rec);
        provider.preloadRewardVideoAd(activity, bean, rec);
        provider.showPreloadFeedExpressAd(activity, bean, rec);
        provider.showPreloadFullScreenVideo(activity, bean, rec);
        provider.showPreloadRewardVideo(activity, bean, rec);
        // Nine calls give nine events with no looper idle, so they are recorded synchronously: the
        // six load and preload calls fail through requestFailed, and the three show calls through
        // onAdError.
        assertEquals(9, rec.events.size());
        for (int i = 0; i < 9; i++) {
            assertTrue(rec.events.get(i).startsWith(i < 6 ? "failed:不支持" : "error:不支持"));
        }
    }

    @Test
    public void sdkErrorsFailWithTheCodeId() {
        // With an empty code id every supported format fails with the SDK's error, and the message
        // shows the empty id as "codeId:," before the sdkError part.
        AdSourceBean.SourceInfoListBean noPos = new AdSourceBean.SourceInfoListBean("app1", "", "loc1");
        provider.loadBannerAd(activity, noPos, container, rec, rec);
        provider.loadSplashAd(activity, noPos, container, rec, rec);
        provider.loadInteractionExpressAd(activity, noPos, rec, rec);
        provider.loadFeedNativeAd(activity, noPos, rec, rec);
        provider.preloadInteractionExpressAd(activity, noPos, rec);
        ShadowLooper.idleMainLooper();
        // Exactly one event per call, so no loaded or show event comes before a failure.
        assertEquals(5, rec.events.size());
        for (String event : rec.events) {
            assertTrue(event, event.startsWith("failed:") && event.contains("code=200000")
                    && event.contains("codeId:,sdkError:code="));
        }
        // A failed preload stores nothing under the location code.
        assertFalse(provider.checkHasPreloadInteractionAdByLocationCode("loc1", noPos));
    }

    /** The request callback and every listener, as one list of events. */
    private static class Recorder implements IXzAdRequestCallback, IXzBannerAdListener, IXzSplashAdListener,
            IXzInterstitialAdListener, IXzFeedNativeAdListener<List<IXzFeedAd>>, IXzFeedExpressAdListener,
            IXzPreloadFeedExpressAdListener, IXzRewardVideoAdListener {

        /**
         * Each callback writes its own prefix, so the whole sequence can be compared as one
         * ordered list.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Holds the last feed list so that a test can check the type of its items.
         */
        List<IXzFeedAd> ads;

        @Override
        public void requestSuccess() {
            events.add("success");
        }

        @Override
        public void requestFailed(String message) {
            events.add("failed:" + message);
        }

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdLoaded(List<IXzFeedAd> ads) {
            this.ads = ads;
            // Only the size goes into events; the list itself is kept in ads.
            events.add("ads:" + ads.size());
        }

        @Override
        public void onAdShow(XzAdCallbackModel model) {
            // Only the app and code ids are printed, which is how the tests check that the bean's
            // values reach the callback model.
            events.add("show:" + model.appId + "/" + model.codeId);
        }

        @Override
        public void onAdClick(XzAdCallbackModel model) {
            events.add("click:" + model.appId + "/" + model.codeId);
        }

        @Override
        public void onAdSkip() {
            events.add("skip");
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onAdError(String message) {
            events.add("error:" + message);
        }
    }
}
