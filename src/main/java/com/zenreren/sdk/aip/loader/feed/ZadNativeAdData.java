/*
 * Each bindView overload reduces to bind, which takes only the view and the listener. registerView
 * gets this object as its interaction listener, so exposures and clicks come back here. Each one
 * is reported to the adapter, then passed to the stored listener. Text fields are read from the
 * wrapped ad on every call.
 */
package com.zenreren.sdk.aip.loader.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zad.sdk.Oapi.bean.ZadFeedDataAd;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.api.feedlist.BindParameter;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zenreren.sdk.api.feedlist.NativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeMediaAdDataAdapter;

import java.util.List;
import java.util.Map;

/**
 * One Zad feed ad. A bind registers the caller's view with the ad; the ad's exposure and clicks
 * reach the adapter, then the listener of the last bind.
 */
public class ZadNativeAdData extends NativeMediaAdDataAdapter implements NativeAdData, ZadFeedDataAd.InteractionListener {
    /**
     * The Zad ad whose description, image URL and title are passed through.
     */
    public final ZadFeedDataAd ad;
    public final BaseAdAdapter adapter;
    /**
     * Null until the first bind, and both interaction callbacks dereference it.
     */
    public NativeAdListener listener;

    public ZadNativeAdData(ZadFeedDataAd ad, BaseAdAdapter adapter) {
        this.ad = ad;
        this.adapter = adapter;
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                         List<View> clickableViews, NativeAdListener listener) {
        return bind(view, listener);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                         List<View> clickableViews, View close, NativeAdListener listener) {
        return bind(view, listener);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                         List<View> clickableViews, NativeAdListener listener, Map<String, String> params) {
        return bind(view, listener);
    }

    @Override
    public View bindView(BindParameter parameter) {
        return bind(parameter.getView(), parameter.getNativeAdListener());
    }

    private View bind(View view, NativeAdListener listener) {
        this.listener = listener;
        // Each call registers again and replaces the listener, so after several binds only the
        // last listener hears events.
        ad.registerView(view, this);
        return view;
    }

    @Override
    public void onAdExposure() {
        // The adapter is told first, then the listener, so the adapter's records come before the
        // app's handling.
        adapter.reportExposure();
        listener.onADExposed();
    }

    @Override
    public void onAdClick() {
        adapter.reportClick();
        listener.onADClicked();
    }

    @Override
    public String getDesc() {
        return ad.getDescription();
    }

    @Override
    public String getImageUrl() {
        return ad.getImageUrl();
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public boolean isAppAd() {
        return false;
    }
}
