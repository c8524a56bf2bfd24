/*
 * Tests SplashAdapter for the ks code ids, loaded with SplashRecorder.load into an AdContainer
 * that is the activity's content view. The adapter keeps the provider ad it receives. show binds
 * that ad's view into the container's ad slot and reports show and exposure. Tests reach the
 * provider object through the adapter's splashAd field to end, skip or fail it directly. They
 * reach it through request to hand over the app's own skip view.
 */
package com.zenreren.sdk.aip.splash5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.api.R;
import com.zenreren.sdk.aip.SplashRecorder;
import com.zenreren.sdk.aip.core.AdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The Kuaishou splash through LocalPRImpl.ls (SplashAdapter on the KS stand-in). */
@RunWith(RobolectricTestRunner.class)
public class KsSplashTest {

    private Activity activity;
    private AdContainer container;
    private final SplashRecorder recorder = new SplashRecorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new AdContainer(activity);
        activity.setContentView(container);
    }

    /** Loads ks-splash, shows it and clears the events. */
    private SplashAdapter shown() {
        SplashRecorder.load(activity, 2, "ks-splash", recorder, container);
        ShadowLooper.idleMainLooper();
        // Loading completes during the idle, so the ad is stored and show succeeds.
        assertTrue(recorder.ad.show());
        recorder.events.clear();
        return (SplashAdapter) recorder.ad;
    }

    @Test
    public void showBindsTheAdViewIntoTheAdContainer() {
        SplashRecorder.load(activity, 2, "ks-splash", recorder, container);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded"), recorder.events);
        ViewGroup slot = container.findViewById(R.id.clt_sdk_viewid_ad_container);
        // The ad slot stays empty until show adds the ad's view synchronously.
        assertEquals(0, slot.getChildCount());

        assertTrue(recorder.ad.show());
        assertEquals(1, slot.getChildCount());
        assertEquals(Arrays.asList("loaded", "show", "exposure"), recorder.events);
    }

    @Test
    public void noStoredAdNoShow() {
        SplashAdapter early = (SplashAdapter) SplashRecorder.load(activity, 2, "ks-splash", recorder, container);
        // Before the looper runs, no ad is stored, so show returns false.
        assertFalse(early.show());

        SplashRecorder.load(activity, 2, "ks-refused", recorder, container);
        ShadowLooper.idleMainLooper();
        // The earlier load still completes during this idle, which adds loaded before the refused
        // slot's 40003.
        assertEquals(Arrays.asList("loaded", "error 40003"), recorder.events);
    }

    @Test
    public void aPlainListenersAdIsKeptAndShows() {
        SplashAdapter plain = (SplashAdapter) SplashRecorder.load(activity, 2, "ks-splash", recorder.plain, container);
        ShadowLooper.idleMainLooper();
        assertTrue(plain.show());
        // With the plain listener no loaded event is recorded, yet the adapter keeps the ad and
        // show works.
        assertEquals(Arrays.asList("show", "exposure"), recorder.events);
    }

    @Test
    public void clickDismissesOneSecondLaterAndShowEndInBetweenDoesNot() {
        SplashAdapter adapter = shown();
        ViewGroup slot = container.findViewById(R.id.clt_sdk_viewid_ad_container);
        slot.getChildAt(0).performClick();
        // Ending the show after a click does not dismiss; the dismiss comes exactly 1000 ms after
        // the click. Without a click, end dismisses at once.
        adapter.splashAd.end();
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("click"), recorder.events);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("click", "dismiss"), recorder.events);

        recorder.events.clear();
        shown().splashAd.end();
        assertEquals(Arrays.asList("dismiss"), recorder.events);
    }

    @Test
    public void skipTellsTheExtListenerThenDismisses() {
        shown().splashAd.skip();
        assertEquals(Arrays.asList("skip", "dismiss"), recorder.events);

        // the app's own skip view
        View skip = new View(activity);
        AdContainer other = new AdContainer(activity);
        activity.setContentView(other);
        SplashRecorder.load(activity, 2, "ks-splash", recorder, other);
        ShadowLooper.idleMainLooper();
        ((SplashAdapter) recorder.ad).request.setSkipView(skip);
        recorder.ad.show();
        recorder.events.clear();
        skip.performClick();
        assertEquals(Arrays.asList("skip", "dismiss"), recorder.events);
    }

    @Test
    public void showErrorNamesTheCause() {
        // The failure's code passes through unchanged, and its text is wrapped in the ShowError
        // message.
        shown().splashAd.fail(3, "timeout");
        assertEquals(3, recorder.error.getCode());
        assertEquals("ShowError!(timeout)", recorder.error.getMessage());
    }
}
