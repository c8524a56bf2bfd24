/*
 * Holds all the arguments of one bindView call in an immutable object so that
 * bindView(BindParameter) can take them at once. The fields are final, but the list and map inside
 * are the caller's own objects. BaiduFeedTest passes null for both layout params and the close
 * view, so any getter may return null.
 */
package com.zenreren.sdk.api.feedlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;

/**
 * The values of one NativeAdData.bindView call, in one object.
 */
public class BindParameter {

    private final View view;
    private final ViewGroup.LayoutParams adViewLayoutParams;
    private final FrameLayout.LayoutParams adlogoLayoutParams;
    /**
     * Kept by reference, not copied, so later changes to the caller's list show through this
     * getter.
     */
    private final List<View> clickableViews;
    private final View close;
    private final NativeAdListener nativeAdListener;
    /**
     * Also kept by reference; in BaiduFeedTest it is a read-only singleton map, so it must not be
     * written through.
     */
    private final Map<String, String> params;

    /**
     * No argument is checked, and null is accepted for any of them.
     */
    public BindParameter(View view, ViewGroup.LayoutParams adViewLayoutParams, FrameLayout.LayoutParams adlogoLayoutParams,
                         List<View> clickableViews, View close, NativeAdListener nativeAdListener, Map<String, String> params) {
        this.view = view;
        this.adViewLayoutParams = adViewLayoutParams;
        this.adlogoLayoutParams = adlogoLayoutParams;
        this.clickableViews = clickableViews;
        this.close = close;
        this.nativeAdListener = nativeAdListener;
        this.params = params;
    }

    public View getView() {
        return view;
    }

    public ViewGroup.LayoutParams getAdViewLayoutParams() {
        return adViewLayoutParams;
    }

    public FrameLayout.LayoutParams getAdlogoLayoutParams() {
        return adlogoLayoutParams;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public View getClose() {
        return close;
    }

    public NativeAdListener getNativeAdListener() {
        return nativeAdListener;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
