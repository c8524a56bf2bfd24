/*
 * Adapts one TTFeedAd to the caller-facing NativeAdData. All four bindView overloads reduce to
 * bind, which keeps the caller's listener and registers the view and its clickable views with the
 * SDK. Layout params, logo params, the close view and extra params are ignored. Exposure is
 * tracked by two flags read and set through static helpers; reportExposure marks the ad as
 * reported, then tells the adapter and the listener.
 */
package com.zenreren.sdk.aip.adapter.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.api.feedlist.BindParameter;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zenreren.sdk.api.feedlist.NativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeMediaAdDataAdapter;

import java.util.List;
import java.util.Map;

/**
 * Wraps one TTFeedAd. A bind registers the caller's view with the SDK through a
 * FeedInteractionListener, which sees the SDK's clicks and shows; the media size is the image size
 * the load asked for.
 */
public class FeedNativeAdData extends NativeMediaAdDataAdapter implements NativeAdData {
    public final TTFeedAd ad;
    public final AdRequest request;
    public final BaseAdAdapter adapter;
    /**
     * Set only by bind. A bindView call must come before reportExposure, because reportExposure
     * calls this listener.
     */
    public NativeAdListener listener;
    /**
     * exposed is changed only by setExposed and exposureReported only by reportExposure. Neither
     * is reset in this class.
     */
    public boolean exposed = false;
    public boolean exposureReported = false;

    public FeedNativeAdData(TTFeedAd ad, AdRequest request, BaseAdAdapter adapter) {
        this.ad = ad;
        this.request = request;
        this.adapter = adapter;
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams, List<View> clickableViews, NativeAdListener listener) {
        // Layout and logo params go unused, and the caller's view is returned unchanged.
        return bind(view, clickableViews, listener);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams, List<View> clickableViews, View close, NativeAdListener listener) {
        return bind(view, clickableViews, listener);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams, List<View> clickableViews, NativeAdListener listener, Map<String, String> params) {
        return bind(view, clickableViews, listener);
    }

    @Override
    public View bindView(BindParameter parameter) {
        // The BindParameter is unpacked into the same three values that the other overloads pass.
        return bind(parameter.getView(), parameter.getClickableViews(), parameter.getNativeAdListener());
    }

    private View bind(View view, List<View> clickableViews, NativeAdListener listener) {
        this.listener = listener;
        // Each bind creates a new FeedInteractionListener. Binding again replaces this.listener
        // and registers the view with the SDK again.
        ad.registerViewForInteraction(view, clickableViews, new FeedInteractionListener(this, listener));
        return view;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public int getMediaWidth() {
        return ad.getImageWidth();
    }

    @Override
    public int getMediaHeight() {
        return ad.getImageHeight();
    }

    @Override
    public boolean isAppAd() {
        // Always false for this wrapper.
        return false;
    }

    /**
     * These static accessors give FeedInteractionListener the adapter and the exposure state.
     */
    public static BaseAdAdapter getAdapter(FeedNativeAdData d) {
        return d.adapter;
    }

    public static boolean isExposed(FeedNativeAdData d) {
        return d.exposed;
    }

    public static void setExposed(FeedNativeAdData d, boolean exposed) {
        d.exposed = exposed;
    }

    /**
     * The inverse of isExposureReported. A fresh ad gives needsExposureReport true and
     * isExposureReported false, until reportExposure runs.
     */
    public static boolean needsExposureReport(FeedNativeAdData d) {
        return !d.exposureReported;
    }

    public static boolean isExposureReported(FeedNativeAdData d) {
        return d.exposureReported;
    }

    /**
     * The adapter hears the exposure before the caller's listener.
     */
    public static void reportExposure(FeedNativeAdData d) {
        // The flag is set first, so needsExposureReport is already false while the adapter and
        // listener run. The method does not check the flag itself; callers check
        // needsExposureReport first so the exposure is reported once.
        d.exposureReported = true;
        d.adapter.reportExposure();
        d.listener.onADExposed();
    }
}
