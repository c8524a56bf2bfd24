/*
 * Tests SplashAd2, loaded through SplashRecorder.load with type 2 into an AdContainer owned by an
 * ActivityController, so a test can also drive the activity lifecycle. loaded waits until the
 * material image has been fetched and the ad handed to the recorder. shown then shows it, runs the
 * looper once and clears events, so the remaining events start at the countdown. The countdown
 * ticks once per second from 5200 ms, writes the seconds left onto the skip view and ends with a
 * dismiss.
 */
package com.zenreren.sdk.aip.splash4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.sdk.api.R;
import com.zenreren.sdk.aip.SplashRecorder;
import com.zenreren.sdk.aip.core.AdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The JD splash through LocalPRImpl.ls (SplashAd2 on the JD stand-in and the image loader). */
@RunWith(RobolectricTestRunner.class)
public class JdSplashTest {

    private ActivityController<Activity> controller;
    private AdContainer container;
    private final SplashRecorder recorder = new SplashRecorder();

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        container = new AdContainer(controller.get());
        controller.get().setContentView(container);
    }

    /** Loads jd-splash and waits until its image is loaded. */
    private SplashAd2 loaded() throws InterruptedException {
        SplashAd2 ad = (SplashAd2) SplashRecorder.load(controller.get(), 2, "jd-splash", recorder, container);
        // Polls until the recorder holds this very ad, which happens only once its image has
        // loaded.
        SplashRecorder.await(() -> recorder.ad == ad);
        return ad;
    }

    /** Loaded, shown, its first countdown second gone; events cleared. */
    private SplashAd2 shown() throws InterruptedException {
        SplashAd2 ad = loaded();
        ad.show();
        ShadowLooper.idleMainLooper();
        recorder.events.clear();
        return ad;
    }

    @Test
    public void showBindsTheFirstMaterialImageOnce() throws InterruptedException {
        SplashAd2 ad = loaded();
        assertEquals(Arrays.asList("loaded"), recorder.events);
        assertEquals(72, ad.bitmap.getWidth()); // the stand-in's placeholder, 72 x 128
        ad.show();
        // The second show is ignored: the events hold one show and one exposure, and the bound
        // drawable wraps the loaded bitmap itself.
        ad.show();
        ShadowLooper.idleMainLooper();
        assertSame(ad.bitmap, ((BitmapDrawable) ad.imageView.getDrawable()).getBitmap());
        assertEquals(Arrays.asList("loaded", "show", "exposure", "tick 5200"), recorder.events);
    }

    @Test
    public void showErrors() throws InterruptedException {
        SplashAd2 early = (SplashAd2) SplashRecorder.load(controller.get(), 2, "jd-splash", recorder, container);
        // Showing before the image has loaded reports 506.
        early.show();
        assertEquals(506, recorder.error.getCode());
        // Waiting for this ad first keeps its late callback from being mistaken for the next
        // load's.
        SplashRecorder.await(() -> recorder.ad == early); // its image lands before the next load's

        // Hiding the image view makes show report the not-visible message; destroying the activity
        // below makes it report 505 with the destroyed message.
        loaded().imageView.setVisibility(View.GONE);
        recorder.ad.show();
        assertEquals("容器不可见.", recorder.error.getMessage());

        SplashAd2 ad = loaded();
        controller.pause().stop().destroy();
        ad.show();
        assertEquals(505, recorder.error.getCode());
        assertEquals("容器已销毁.", recorder.error.getMessage());

        SplashRecorder.load(controller.get(), 2, "jd-refused", recorder, container);
        ShadowLooper.idleMainLooper();
        // A refused slot reports 404 once the looper runs.
        assertEquals(404, recorder.error.getCode());
    }

    @Test
    public void countdownShowsOnTheSkipViewAndItsEndIsNoSkip() throws InterruptedException {
        shown();
        TextView skip = container.findViewById(R.id.clt_sdk_viewid_skip_ad_txt);
        assertEquals("跳过 5s", skip.getText().toString());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("跳过 0s", skip.getText().toString());
        // Ticks fall by 1000 from 4200 to 200, then the countdown's end dismisses, and no skip is
        // reported.
        assertEquals(Arrays.asList("tick 4200", "tick 3200", "tick 2200", "tick 1200", "tick 200", "dismiss"),
                recorder.events);
    }

    @Test
    public void closeWithoutClickIsASkip() throws InterruptedException {
        shown();
        container.findViewById(R.id.clt_sdk_viewid_skip_ad_txt).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Clicking the skip view before any ad click reports skip then dismiss, and no ticks
        // follow.
        assertEquals(Arrays.asList("skip", "dismiss"), recorder.events);
    }

    @Test
    public void afterAClickCountdownOneDismisses() throws InterruptedException {
        shown();
        // Clicking the container counts as an ad click; the countdown keeps running afterwards, as
        // the trailing tick 200 shows.
        container.performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // dismissed at 1 and not again when the countdown ends; no skip
        assertEquals(Arrays.asList("click", "tick 4200", "tick 3200", "tick 2200", "tick 1200", "dismiss", "tick 200"),
                recorder.events);
    }
}
