/*
 * Robolectric tests of the feed path from LocalPRImpl.ln to BaiduNativeAdData, checking what the
 * app's listeners hear and how bindView wraps the app's view. setUp initialises the plug-in with
 * the application. Each test then loads by code id, which decides whether ads or an error come
 * back, and idles the main looper so the callbacks run. Binding places the card in an AdLayout
 * under root. Exposure reaches the listener exactly once, whichever comes first of the SDK's own
 * exposure and showAdView.
 */
package com.zenreren.sdk.aip.adapter.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenreren.sdk.aip.adimpl.LocalPRImpl;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.feedlist.AdLayout;
import com.zenreren.sdk.api.feedlist.BindParameter;
import com.zenreren.sdk.api.feedlist.FeedListNativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zenreren.sdk.api.feedlist.NativeAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The Baidu feed over the real chain (LocalPRImpl.ln -> AdContext -> BaiduFeedLoader). */
@RunWith(RobolectricTestRunner.class)
public class BaiduFeedTest {

    /**
     * One object is both the request listener and each ad's listener, so load and interaction
     * events share a list.
     */
    static class Recorder implements FeedListNativeAdListener, NativeAdListener {
        final List<String> events = new ArrayList<>();
        List<NativeAdData> ads;

        @Override public void onAdError(ErrorInfo e) { events.add("error " + e.getCode()); }
        /**
         * The list is kept so that tests can take the first ad.
         */
        @Override public void onAdLoaded(List<NativeAdData> list) { ads = list; events.add("loaded " + list.size()); }
        @Override public void onADExposed() { events.add("exposed"); }
        @Override public void onADClicked() { events.add("click"); }
    }

    private final Recorder rec = new Recorder();
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // Initialised on a throwaway instance while each load builds another, so the init must
        // reach state those instances share.
        new LocalPRImpl().i(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private void load(String codeId) {
        // No container is set, because the app places feed ads itself through bindView.
        AdForm form = new AdForm.Builder(activity).setAdType(4).setCodeId(codeId).setAdListener(rec).build();
        // The returned PRRCY is dropped, and results arrive only through rec.
        new LocalPRImpl().ln(form, null);
        ShadowLooper.idleMainLooper();
    }

    /** A card in the activity, bound with params, clickable itself. */
    private View bind(NativeAdData ad, TextView card) {
        // A card that is already wrapped has the AdLayout as its parent, so it is not added to
        // root a second time.
        if (card.getParent() == null) root.addView(card);
        // Null layout params and a null close view are accepted; the card is its own clickable
        // view, and the one-entry params map makes this the params-bearing bind that exposure
        // waits for.
        return ad.bindView(new BindParameter(card, null, null, Collections.singletonList(card), null, rec,
                Collections.singletonMap("k", "v")));
    }

    @Test
    public void feedLoadsWrappedAdsThatBindIntoAnAdLayoutAndClick() {
        load("baidu-feed");
        assertEquals(Arrays.asList("loaded 1"), rec.events);
        NativeAdData ad = rec.ads.get(0);
        assertTrue(ad instanceof BaiduNativeAdData);
        assertEquals("Ad 3300002", ad.getTitle());

        TextView card = new TextView(activity);
        View layout = bind(ad, card);
        // bindView put an AdLayout between the card and root, giving the chain card, layout, root.
        assertTrue(layout instanceof AdLayout);
        assertSame(layout, card.getParent());
        assertSame(root, layout.getParent());
        // bound again, the card keeps its AdLayout
        assertSame(layout, ad.bindView(card, null, null, Collections.singletonList(card), rec));
        // Rebinding reused the layout, so root still has a single child.
        assertEquals(1, root.getChildCount());

        // Clicking the card itself, not the layout, reaches onADClicked because the card is listed
        // as clickable.
        card.performClick();
        assertEquals(Arrays.asList("loaded 1", "click"), rec.events);
    }

    @Test
    public void aSecondBindToAPlainViewWrapsThatViewAndExposureFailureNeedsNoLoader() {
        load("baidu-feed");
        NativeAdData ad = rec.ads.get(0);
        View first = bind(ad, new TextView(activity));
        TextView recycled = new TextView(activity);
        // A different, unattached view gets a new AdLayout of its own, so one ad can move to
        // another view.
        View second = ad.bindView(recycled, null, null, Collections.singletonList(recycled), rec);
        assertTrue(second instanceof AdLayout);
        assertSame(second, recycled.getParent());
        assertTrue(first != second);

        // A listener over an ad built with all-null arguments still passes the failure code to
        // onAdError.
        new BaiduAdInteractionListener(new BaiduNativeAdData(null, null, null), rec).onADExposureFailed(3);
        assertEquals(Arrays.asList("loaded 1", "error 3"), rec.events);
    }

    @Test
    public void exposureWaitsForBindWithParamsAndShowAdViewInEitherOrder() {
        load("baidu-feed");
        NativeAdData first = rec.ads.get(0);
        // The load event is cleared so that only exposure events are compared.
        rec.events.clear();

        // bound and on screen: the SDK's exposure waits for showAdView
        bind(first, new TextView(activity));
        // Idling gives the SDK's exposure its chance to run, yet nothing reaches the listener.
        ShadowLooper.idleMainLooper();
        assertTrue(rec.events.isEmpty());
        // The first call reports the exposure and returns true; the second returns false and adds
        // nothing.
        assertTrue(first.showAdView());
        assertFalse(first.showAdView());
        assertEquals(Arrays.asList("exposed"), rec.events);

        // showAdView first: the SDK's exposure reports it, once
        load("baidu-feed");
        NativeAdData second = rec.ads.get(0);
        rec.events.clear();
        TextView card = new TextView(activity);
        bind(second, card);
        // No exposure has happened yet, so the call returns false and reports nothing, but the
        // exposure is still reported later.
        assertFalse(second.showAdView());
        assertTrue(rec.events.isEmpty());
        ShadowLooper.idleMainLooper();
        // Binding again with params lets the SDK's exposure run, and it reports the earlier
        // showAdView.
        bind(second, card);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("exposed"), rec.events);
    }

    @Test
    public void errorsAndEmptyListsReachTheListener() {
        load("baidu-refused");
        // The feed listener is called directly with an empty list to show that it reports "loaded
        // 0" rather than an error.
        new BaiduFeedAdListener(new BaiduFeedLoader(), null, rec).onNativeLoad(Collections.emptyList());
        // The refused load gives error 3 first; the empty list then reaches onAdLoaded as is.
        assertEquals(Arrays.asList("error 3", "loaded 0"), rec.events);
    }
}
