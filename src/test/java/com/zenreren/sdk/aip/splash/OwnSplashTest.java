/*
 * Tests the splash served by the local OwnAdService. setUp starts the service, initializes
 * LocalPRImpl with the activity, points SdkConfig at the service URL and installs an AdContainer
 * as the content view. Each test loads through LocalPRImpl.ls with ad type 2 and a code id, and
 * the ad arrives asynchronously. await therefore polls until the Listener has stored it; show and
 * looper idling then drive the countdown, skip and click paths. The Listener writes callbacks into
 * events and ticks and keeps the last ad and error in fields. Views are looked up by id 100000 for
 * the image and 100002 for the skip view.
 */
package com.zenreren.sdk.aip.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zenreren.sdk.aip.adimpl.LocalPRImpl;
import com.zenreren.sdk.aip.base.common.env.SdkConfig;
import com.zenreren.sdk.aip.core.AdContainer;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.stub.OwnAdService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Our own ad service's splash, against the service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnSplashTest {

    private final List<String> events = new ArrayList<>();
    /**
     * Holds millisUntilFinished values in arrival order, kept apart from events so countdown
     * assertions can count them.
     */
    private final List<Long> ticks = new ArrayList<>();
    private OwnAdService service;
    private Activity activity;
    private AdContainer container;
    private AdInterface ad;
    private ErrorInfo error;

    @Before
    public void setUp() throws Exception {
        service = new OwnAdService();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Initialization must come before setServiceUrl and any load; the URL sends every load and
        // report to this test's service.
        new LocalPRImpl().i(activity);
        SdkConfig.getInstance().setServiceUrl(service.getUrl());
        container = new AdContainer(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        // Stopped after each test so the service does not outlive it.
        service.stop();
    }

    @Test
    public void theServicesAdShowsInTheContainerAfterShow() {
        ImageView image = loadAndShow();
        // The drawable shown is the service's image, 72 pixels wide.
        assertEquals(72, image.getDrawable().getIntrinsicWidth());
        assertEquals(View.VISIBLE, container.findViewById(100002).getVisibility());
        assertEquals(Arrays.asList("loaded", "show", "exposure"), events);
        // Exposure is reported to the service off the main looper, so the hit count is polled
        // rather than read once.
        await(() -> service.getHits("exposure") == 1);
        assertEquals(0, service.getHits("click"));
    }

    @Test
    public void theCountdownTicksAndItsEndDismisses() {
        loadAndShow();
        // After 5100 ms the first tick, recorded at show, is 5200 and later ticks step by 500:
        // 5200, 4700, and so on down to 200, eleven ticks. The dismissal comes only after the
        // remaining 100 ms.
        idle(5100);
        assertEquals(5200L, (long) ticks.get(0));
        assertEquals(500L, ticks.get(0) - ticks.get(1));
        assertFalse(events.contains("dismissed"));
        idle(100);
        assertEquals("dismissed", events.get(events.size() - 1));
        assertEquals(11, ticks.size());
    }

    @Test
    public void skipCancelsTheCountdownAndDismisses() {
        loadAndShow();
        container.findViewById(100002).performClick();
        int ticked = ticks.size();
        idle(6000);
        assertEquals(Arrays.asList("loaded", "show", "exposure", "skip", "dismissed"), events);
        // No ticks arrive after the skip, which shows the countdown was cancelled.
        assertEquals(ticked, ticks.size());
    }

    @Test
    public void skipOverAOnePixelImageReports506AndStays() {
        ImageView image = loadAndShow();
        // Replacing the image with a 1x1 bitmap makes the skip click report 506 instead of
        // skipping, and the ad stays on screen.
        image.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        container.findViewById(100002).performClick();
        assertEquals(506, error.getCode());
        assertFalse(events.contains("skip") || events.contains("dismissed"));
    }

    @Test
    public void clickIsReportedOpensTheLandingPageAndDismissesASecondLater() {
        ImageView image = loadAndShow();
        image.performClick();
        int ticked = ticks.size();
        // The landing page opens only after the service answers the click report, so the started
        // activity is polled.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, service.getHits("click"));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(service.getUrl() + "landing"));
        // The dismissal is scheduled 1000 ms after the click: at 999 ms the last event is still
        // clicked, and at 1000 it is dismissed. The later idle shows the countdown stopped and
        // only one dismissal happened.
        idle(999);
        assertEquals("clicked", events.get(events.size() - 1));
        idle(1);
        assertEquals("dismissed", events.get(events.size() - 1));
        idle(6000);
        assertEquals(ticked, ticks.size());
        assertEquals(1, events.stream().filter("dismissed"::equals).count());
    }

    @Test
    public void aClickTheServiceCannotTakeReports500() {
        ImageView image = loadAndShow();
        // With the service stopped, the click report fails with 500; no dismissal follows and no
        // landing page opens.
        service.stop();
        image.performClick();
        await(() -> error != null);
        assertEquals(500, error.getCode());
        idle(2000);
        assertFalse(events.contains("dismissed"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSlotWithoutAdsReachesTheListenersError() {
        load("own-refused");
        await(() -> error != null);
        assertEquals(111, error.getCode());
        // ad stays null because onAdLoaded never runs for a refused slot.
        assertNull(ad);
    }

    @Test
    public void aFinishingActivityReports505AndShowsNothing() {
        load("own-splash");
        await(() -> ad != null);
        // Finishing the activity after load still lets show return true, but the looper then
        // reports 505 and leaves the image empty.
        activity.finish();
        assertTrue(ad.show());
        ShadowLooper.idleMainLooper();
        assertEquals(505, error.getCode());
        assertNull(((ImageView) container.findViewById(100000)).getDrawable());
        assertEquals(Arrays.asList("loaded"), events);
    }

    private ImageView loadAndShow() {
        load("own-splash");
        await(() -> ad != null);
        ImageView image = container.findViewById(100000);
        // Before show the image view holds no drawable; show binds it on the main looper.
        assertNull(image.getDrawable());
        assertTrue(ad.show());
        ShadowLooper.idleMainLooper();
        assertNotNull(image.getDrawable());
        return image;
    }

    private void load(String codeId) {
        // Each load gets a new Listener, but all of them write into the shared test fields.
        new LocalPRImpl().ls(new AdForm.Builder(activity).setAdType(2).setCodeId(codeId)
                .setAdContainer(container).setAdListener(new Listener()).build(), null);
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static void await(BooleanSupplier done) {
        // Polls for up to 30 seconds of wall time. Each round idles the main looper so posted
        // callbacks run, then parks 5 ms so background work can progress. The final assert fails
        // the test on timeout.
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(5_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    private class Listener implements SplashAdExtListener {
        @Override
        public void onAdLoaded(AdInterface loaded) {
            ad = loaded;
            events.add("loaded");
        }

        @Override
        public void onAdSkip() {
            events.add("skip");
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
            ticks.add(millisUntilFinished);
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdExposure() {
            events.add("exposure");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdError(ErrorInfo info) {
            // Keeps only the latest error and adds nothing to events, so error assertions read
            // this field.
            error = info;
        }
    }
}
