/*
 * Contract for one ad from a feed request's list, with its content getters and its binding and
 * exposure calls. The four bindView overloads differ only in an optional close view and params
 * map; BindParameter carries all of them at once. BaiduFeedTest binds with params, then calls
 * showAdView.
 */
package com.zenreren.sdk.api.feedlist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenreren.sdk.api.AdBundle;
import com.zenreren.sdk.api.AppInfo;

import java.util.List;
import java.util.Map;

/**
 * One loaded feed ad. The caller binds its own view with bindView and calls showAdView once the
 * view is on screen.
 */
public interface NativeAdData {

    void bindActivity(Activity activity);

    /**
     * Returns the view the app must place in its layout; in BaiduFeedTest it is an AdLayout
     * wrapping the passed view.
     */
    View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                  List<View> clickableViews, NativeAdListener listener);

    View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                  List<View> clickableViews, View close, NativeAdListener listener);

    View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams,
                  List<View> clickableViews, NativeAdListener listener, Map<String, String> params);

    View bindView(BindParameter bindParameter);

    AdBundle getAdExtras();

    int getAdPatternType();

    AppInfo getAppInfo();

    int getAppStatus();

    String getDesc();

    int getDataSource();

    String getIconUrl();

    List<String> getImageList();

    String getImageUrl();

    String getTitle();

    boolean isAppAd();

    boolean isLoaded();

    /**
     * NativeMediaAdDataAdapter's default calls the listener synchronously and returns true.
     */
    boolean load(AdLoadListener listener);

    void resume();

    /**
     * In BaiduFeedTest it returns true only on the call that reports the exposure; a repeat call,
     * or a call before the SDK's own exposure, returns false.
     */
    boolean showAdView();
}
