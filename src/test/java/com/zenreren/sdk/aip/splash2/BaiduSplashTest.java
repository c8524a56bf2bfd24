/*
 * Exercises SplashAdProvider for the baidu code ids through LocalPRImpl.ls. The ad container and a
 * spare parent sit side by side in one home layout, and setUp initializes LocalPRImpl with the
 * application before any load. The tests check that the built-in skip view stays nearly
 * transparent until show, and that show moves the container into the given parent. They also check
 * that the countdown text and tick count follow the looper clock, and that a caller's own skip
 * view is used without any countdown.
 */
package com.zenreren.sdk.aip.splash2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.api.R;
import com.zenreren.sdk.aip.adimpl.LocalPRImpl;
import com.zenreren.sdk.aip.core.AdContainer;
import com.zenreren.sdk.aip.core.ads.util.TickTimer;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Baidu splash over the real chain (LocalPRImpl.ls -> AdContext -> SplashAdProvider). */
@RunWith(RobolectricTestRunner.class)
public class BaiduSplashTest {

    static class Recorder implements SplashAdExtListener {
        final List<String> events = new ArrayList<>();
        AdInterface ad;
        int ticks;

        @Override public void onAdError(ErrorInfo e) { events.add("error " + e.getCode()); }
        @Override public void onAdLoaded(AdInterface ad) { this.ad = ad; events.add("loaded"); }
        @Override public void onAdShow() { events.add("show"); }
        @Override public void onAdExposure() { events.add("exposure"); }
        @Override public void onAdClicked() { events.add("click"); }
        @Override public void onAdDismissed() { events.add("dismiss"); }
        @Override public void onAdSkip() { events.add("skip"); }
        /**
         * Counts ticks only; their values are not checked.
         */
        @Override public void onAdTick(long millisUntilFinished) { ticks++; }
    }

    private final Recorder rec = new Recorder();
    private FrameLayout home;
    private FrameLayout parent;
    private AdContainer container;
    private Activity activity;

    @Before
    public void setUp() {
        new LocalPRImpl().i(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        home = new FrameLayout(activity);
        parent = new FrameLayout(activity);
        container = new AdContainer(activity);
        // Both views are children of home so that show(parent) can be seen moving the container
        // out of home.
        home.addView(parent);
        home.addView(container);
        activity.setContentView(home);
    }

    private void load(String codeId, View skip) {
        AdForm form = new AdForm.Builder(activity).setAdType(2).setCodeId(codeId).setAdListener(rec)
                .setAdContainer(container).setSkipContainer(skip).build();
        new LocalPRImpl().ls(form, null);
    }

    @Test
    public void splashShowsInItsContainerCountsDownAndSkips() {
        load("baidu-splash", null);
        TextView skip = container.findViewById(R.id.clt_sdk_viewid_skip_ad_txt);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Right after load, before the looper runs, the built-in skip view is already visible but
        // at alpha 0.01.
        assertEquals(0.01f, skip.getAlpha(), 0f);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded"), rec.events);
        assertEquals(0.01f, skip.getAlpha(), 0f);

        assertTrue(rec.ad.show(parent));
        assertSame(parent, container.getParent());
        // show(parent) detached the container from home and added it to parent.
        assertEquals(-1, home.indexOfChild(container));
        ViewGroup slot = container.findViewById(R.id.clt_sdk_viewid_ad_container);
        assertEquals(1, slot.getChildCount());
        assertEquals(1f, skip.getAlpha(), 0f);
        ShadowLooper.idleMainLooper();
        // After show the label shows 5s, and after one more second of looper time it shows 4s.
        assertEquals("跳过 5s", skip.getText().toString());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("跳过 4s", skip.getText().toString());
        assertTrue(rec.ticks > 1);

        // a second present neither restarts the countdown nor reports a second show
        TickTimer countdown = ((SplashAdProvider) rec.ad).countdown;
        rec.ad.show(parent);
        assertSame(countdown, ((SplashAdProvider) rec.ad).countdown);

        // Clicking the ad view and then the skip label gives click, skip, dismiss; the second show
        // added no second show event.
        slot.getChildAt(0).performClick();
        skip.performClick();
        assertEquals(Arrays.asList("loaded", "show", "click", "skip", "dismiss"), rec.events);
    }

    @Test
    public void callersSkipViewGetsNoCountdown() {
        TextView own = new TextView(activity);
        own.setText("close");
        load("baidu-splash", own);
        assertEquals(0.01f, own.getAlpha(), 0f);
        ShadowLooper.idleMainLooper();
        rec.ad.show(parent);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1f, own.getAlpha(), 0f);
        // With a caller's skip view, no TickTimer is created, its text is left alone and no ticks
        // arrive, though its alpha still goes from 0.01 to 1.
        assertNull(((SplashAdProvider) rec.ad).countdown);
        assertEquals("close", own.getText().toString());
        assertEquals(0, rec.ticks);
        own.performClick();
        assertEquals(Arrays.asList("loaded", "show", "skip", "dismiss"), rec.events);
    }

    @Test
    public void refusedSlotFailsWith109() {
        load("baidu-refused", null);
        ShadowLooper.idleMainLooper();
        // A refused slot yields only error 109.
        assertEquals(Arrays.asList("error 109"), rec.events);
    }
}
