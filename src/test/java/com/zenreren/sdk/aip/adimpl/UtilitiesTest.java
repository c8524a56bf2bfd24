/*
 * Checks four small helpers under Robolectric: the gzip round trip and the results GzipUtil gives
 * for bad input, the counters and settings CacheStore keeps in SharedPreferences, the bar
 * ProgressView draws, and the recycled flag of DefaultRecycler. setUp stores the application in
 * AppContextHolder and clears the static CacheStore.instance, so getInstance builds a fresh store
 * in each test.
 */
package com.zenreren.sdk.aip.adimpl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;


import com.zenreren.sdk.aip.base.common.env.AppContextHolder;
import com.zenreren.sdk.api.hp.DefaultRecycler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** GzipUtil, CacheStore, ProgressView and DefaultRecycler. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(context);
        CacheStore.instance = null;
    }

    @Test
    public void gzipRoundTripsChineseText() throws Exception {
        // Mixed Chinese and ASCII text, so multi-byte UTF-8 must survive the round trip; the raw
        // gunzip result is compared with the UTF-8 bytes.
        String text = "广告请求控制入口 ad";
        byte[] packed = GzipUtil.gzip(text);
        assertEquals(text, GzipUtil.gunzipToString(packed));
        assertArrayEquals(text.getBytes("UTF-8"), GzipUtil.gunzip(packed));
    }

    @Test
    public void gzipRejectsNullEmptyAndCorruptInput() throws Exception {
        // Null or empty input gives null. Corrupt bytes give null from gunzipToString but an empty
        // array from gunzip.
        assertNull(GzipUtil.gzip(null));
        assertNull(GzipUtil.gzip(""));
        assertNull(GzipUtil.gunzip(new byte[0]));
        assertNull(GzipUtil.gunzipToString(null));
        assertNull(GzipUtil.gunzipToString(new byte[] {1, 2, 3}));
        assertEquals(0, GzipUtil.gunzip(new byte[] {1, 2, 3}).length);
    }

    @Test
    public void cacheStoreKeepsItsValuesInAFileNamedAfterTheAppId() {
        CacheStore store = CacheStore.getInstance();
        // Each key counts separately and starts at 101 on first use.
        assertEquals(101, store.nextSequence("a"));
        assertEquals(102, store.nextSequence("a"));
        assertEquals(101, store.nextSequence("b"));

        store.addCode("c1");
        store.saveVersionInfo(7, "loader.jar");
        assertTrue(store.setDebugMode(true));

        // A second store built from the same context reads back everything the first one wrote, so
        // the values must reach storage and not only memory.
        CacheStore again = new CacheStore(context);
        assertEquals(Collections.singleton("c1"), again.getCodeSet());
        assertEquals(7, again.getVersionCode());
        assertEquals("loader.jar", again.getFileName());
        assertTrue(again.isDebugMode());
        // Reads the preferences file directly to pin the file name and key the store writes under.
        assertEquals(7, context.getSharedPreferences("DLMG_CLT_SRAGE_zr-app-0001", Context.MODE_PRIVATE)
                .getInt("pn_l_vncd", 0));

        again.clearCodeSet();
        again.clearVersionCode();
        // Clearing through one store is seen by the other, so its reads come back from the same
        // preferences.
        assertTrue(store.getCodeSet().isEmpty());
        assertEquals(0, store.getVersionCode());
    }

    @Test
    public void progressViewDrawsTheBarAtItsShareOfTheWidth() {
        ProgressView view = new ProgressView(context);
        view.layout(0, 0, 300, 10);
        // 40 on a 300-pixel width: 300 * 40 / 100 = 120, so the bar runs from 0 to 120 over the
        // full 10-pixel height.
        view.setProgress(40);
        final float[] bar = new float[4];
        // This Canvas subclass keeps only the last drawRect call, so only that rectangle is
        // checked.
        view.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bar[0] = left;
                bar[1] = top;
                bar[2] = right;
                bar[3] = bottom;
            }
        });
        assertArrayEquals(new float[] {0, 0, 120, 10}, bar, 0f);
    }

    @Test
    public void defaultRecyclerMarksItselfRecycled() {
        // An anonymous subclass is enough; the first recycle returns true and afterwards
        // isRecycled reads true.
        DefaultRecycler recycler = new DefaultRecycler() { };
        assertFalse(recycler.isRecycled());
        assertTrue(recycler.recycle());
        assertTrue(recycler.isRecycled());
    }
}
