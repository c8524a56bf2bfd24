/*
 * All four bindView overloads reduce to bind, which takes the view, the clickable views and the
 * listener. bind makes this object the ad's event listener, so the SDK's exposure and click events
 * come back here. Each event goes to the owning adapter first, then to the stored listener. Text
 * fields are read from the wrapped ad on every call.
 */
package com.zenreren.sdk.aip.download.confirm.draw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.api.feedlist.BindParameter;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zenreren.sdk.api.feedlist.NativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeMediaAdDataAdapter;

import java.util.List;
import java.util.Map;

/**
 * One GDT native ad as a feed ad. A bind hands the caller's view and click views to the SDK; the
 * SDK's exposure and clicks reach the adapter, then the listener of the last bind.
 */
public class GdtNativeAdData extends NativeMediaAdDataAdapter implements NativeAdData, NativeADEventListener {
    /**
     * The GDT ad being wrapped; its description, title and app flag are passed straight through.
     */
    public final NativeUnifiedADData ad;
    public final BaseAdAdapter adapter;
    /**
     * Null until the first bind, and both event callbacks dereference it.
     */
    public NativeAdListener listener;

    public GdtNativeAdData(NativeUnifiedADData ad, BaseAdAdapter adapter) {
        this.ad = ad;
        this.adapter = adapter;
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                         List<View> clickableViews, NativeAdListener listener) {
        return bind(view, clickableViews, listener);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                         List<View> clickableViews, View close, NativeAdListener listener) {
        return bind(view, clickableViews, listener);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                         List<View> clickableViews, NativeAdListener listener, Map<String, String> params) {
        return bind(view, clickableViews, listener);
    }

    @Override
    public View bindView(BindParameter parameter) {
        return bind(parameter.getView(), parameter.getClickableViews(), parameter.getNativeAdListener());
    }

    /**
     * Returns the same view it was given, with no wrapper. A later bind replaces the stored
     * listener, so from then on events reach only the newest listener.
     */
    private View bind(View view, List<View> clickableViews, NativeAdListener listener) {
        this.listener = listener;
        // The event listener is set before bindAdToView, so it is in place when the binding
        // starts.
        ad.setNativeAdEventListener(this);
        ad.bindAdToView(view, clickableViews);
        return view;
    }

    @Override
    public void onADExposed() {
        adapter.reportExposure();
        listener.onADExposed();
    }

    @Override
    public void onADClicked() {
        adapter.reportClick();
        listener.onADClicked();
    }

    @Override
    public String getDesc() {
        return ad.getDesc();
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
    public boolean isAppAd() {
        return ad.isAppAd();
    }
}
