/*
 * Drives splash and feed ads for the zad code ids through SplashRecorder.load under Robolectric
 * and checks the order of listener callbacks. Each test loads by ad type (2 for splash, 4 for
 * feed) and code id. It then idles the main looper so posted callbacks run before the recorded
 * event list is compared. Splash tests find the skip label in the content view and click either it
 * or its parent, which separates the skip path from the click path. The feed test binds a returned
 * ad to a plain view and clicks it.
 */
package com.zenreren.sdk.aip.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenreren.sdk.aip.SplashRecorder;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.loader.feed.FeedLoader;
import com.zenreren.sdk.aip.loader.splash.SplashLoader;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zenreren.sdk.api.feedlist.NativeAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Zad splash and feed through LocalPRImpl (AdLoaderFactory, PlatformInitializer, Zad stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ZadLoaderTest {

    private Activity activity;
    /**
     * Shared by all loads in a test; its events list keeps growing unless cleared, so later
     * assertions include earlier entries.
     */
    private final SplashRecorder recorder = new SplashRecorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The stand-in's "跳过" label over the activity's content. */
    private View skipLabel() {
        // findViewsWithText appends every match under android.R.id.content; get(0) throws if the
        // label has not been added yet, so call this only after the ad is shown.
        ArrayList<View> found = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).findViewsWithText(found, "跳过",
                View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void splashShowBringsShowThenExposure() {
        SplashRecorder.load(activity, 2, "zad-splash", recorder, null);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "show", "exposure"), recorder.events);
        ((View) skipLabel().getParent()).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded", "show", "exposure", "click", "dismiss"), recorder.events);
    }

    @Test
    public void emptyGives107AndNoWorkerFailsTheLoad() {
        SplashRecorder.load(activity, 2, "zad-refused", recorder, null);
        ShadowLooper.idleMainLooper();
        // A refused slot produces only the error, with no loaded event before it.
        assertEquals(Arrays.asList("error 107"), recorder.events);

        SplashRequest noAppId = new SplashRequest(null, "6600001");
        noAppId.setActivity(activity);
        noAppId.setListener(recorder);
        // This request carries null as its first argument, so SplashLoader.load refuses it
        // synchronously and returns false without any looper idle.
        assertFalse(new SplashLoader().load(noAppId));
    }

    @Test
    public void skipReachesExtListenersOnly() {
        SplashRecorder.load(activity, 2, "zad-splash", recorder, null);
        ShadowLooper.idleMainLooper();
        skipLabel().performClick();
        assertEquals(Arrays.asList("loaded", "show", "exposure", "skip", "dismiss"), recorder.events);

        recorder.events.clear();
        // recorder.plain is the non-extended listener: the skip click still dismisses, but neither
        // loaded nor skip reaches it, as the next assertion shows.
        SplashRecorder.load(activity, 2, "zad-splash", recorder.plain, null);
        ShadowLooper.idleMainLooper();
        skipLabel().performClick();
        assertEquals(Arrays.asList("show", "exposure", "dismiss"), recorder.events);
    }

    /** Hears a feed's result and its bound ad's exposure and click. */
    static class FeedRecorder implements FeedListNativeAdListener, NativeAdListener {
        final List<String> events = new ArrayList<>();
        /**
         * Set by onAdLoaded; stays null until a feed load succeeds.
         */
        List<NativeAdData> ads;

        public void onAdLoaded(List<NativeAdData> list) { ads = list; events.add("loaded " + list.size()); }
        public void onAdError(ErrorInfo e) { events.add("error " + e.getCode()); }
        public void onADExposed() { events.add("exposure"); }
        public void onADClicked() { events.add("click"); }
    }

    @Test
    public void feedAdsReachTheListenerAndTheirBoundViewReportsOrEmptyGives107() {
        FeedRecorder feed = new FeedRecorder();
        assertTrue(SplashRecorder.load(activity, 4, "zad-feed", feed, null) instanceof FeedLoader);
        // Both loads share one recorder and are queued before the idle, so the success arrives
        // first and the 107 error second.
        SplashRecorder.load(activity, 4, "zad-refused", feed, null);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded 1", "error 107"), feed.events);
        assertEquals("Zad ad zr-s-602", feed.ads.get(0).getTitle());

        View view = new View(activity);
        // The recorder is passed as the NativeAdListener, so exposure and click land in the same
        // event list as the load result.
        feed.ads.get(0).bindView(view, null, null, null, feed);
        // Exposure is reported only once the bound view is attached here, which is why it comes
        // before the click.
        activity.setContentView(view);
        view.performClick();
        assertEquals(Arrays.asList("loaded 1", "error 107", "exposure", "click"), feed.events);
    }
}
