/*
 * Wraps one loaded Baidu NativeResponse as a NativeAdData: content getters read from the response,
 * and binding wires the caller's view to it. bindInternal finds or creates an AdLayout around the
 * view, sends clicks on the given views through onClick, and registers the layout with the
 * response using a BaiduAdInteractionListener. Exposure is a handshake shared with that listener:
 * the listener sets exposed when the SDK reports it, showAdView sets shown, and the caller's
 * onADExposed fires through notifyExposure depending on which came first and on the ready flag
 * chosen by the bind overload.
 */
package com.zenreren.sdk.aip.adapter.baidu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.AdBundle;
import com.zenreren.sdk.api.AppInfo;
import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;
import com.zenreren.sdk.api.feedlist.AdLayout;
import com.zenreren.sdk.api.feedlist.AdLoadListener;
import com.zenreren.sdk.api.feedlist.BindParameter;
import com.zenreren.sdk.api.feedlist.NativeAdData;
import com.zenreren.sdk.api.feedlist.NativeAdListener;
import com.zenreren.sdk.api.feedlist.NativeMediaAdDataAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BaiduNativeAdData extends NativeMediaAdDataAdapter implements NativeAdData, View.OnClickListener {
    public static final String TAG = "LLBDNTIVEADVIMPLCC";
    /**
     * Set only by showAdView, and only after a bind that set ready.
     */
    public volatile boolean shown = false;
    /**
     * Set by BaiduAdInteractionListener on the first exposure callback and never cleared in this
     * class.
     */
    public boolean exposed = false;
    /**
     * Reflects the latest bind; while it is false, showAdView returns false and does nothing.
     */
    public boolean ready = false;
    public String uniqueId;
    /**
     * Replaced as a whole by the map and BindParameter overloads when their map is non-null; a
     * null map keeps the earlier entries.
     */
    public final HashMap<String, String> customParams = new HashMap<>();
    public NativeAdListener adListener;
    /**
     * The layout registered by the latest bind; notifyExposure does nothing while this is null.
     */
    public AdLayout adLayout;
    public NativeResponse response;
    public FeedListRequest request;
    public BaseAdAdapter loader;

    public BaiduNativeAdData(NativeResponse nativeResponse, FeedListRequest request, BaseAdAdapter loader) {
        this.response = nativeResponse;
        this.request = request;
        this.uniqueId = UUID.randomUUID().toString();
        this.loader = loader;
    }

    @Override
    public void bindActivity(Activity activity) {
        AdLogger.log(TAG, "bindActivity %s", activity);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logolp, List<View> list, NativeAdListener nativeAdListener) {
        return bindInternal(view, layoutParams, logolp, list, null, nativeAdListener, false);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logolp, List<View> list, View close, NativeAdListener nativeAdListener) {
        return bindInternal(view, layoutParams, logolp, list, close, nativeAdListener, false);
    }

    @Override
    public View bindView(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logolp, List<View> list, NativeAdListener nativeAdListener, Map<String, String> map) {
        if (map != null) {
            customParams.clear();
            customParams.putAll(map);
        }
        return bindInternal(view, layoutParams, logolp, list, null, nativeAdListener, true);
    }

    /**
     * ready is true from the map and BindParameter overloads and false from the
     * others. list must be non-null. Each clickable view routes its clicks through onClick.
     */
    private View bindInternal(View view, ViewGroup.LayoutParams layoutParams, FrameLayout.LayoutParams logoLayoutParams, List<View> list, View close, NativeAdListener nativeAdListener, boolean ready) {
        AdLogger.log(TAG,"bind-sp1");
        this.ready = ready;
        this.adListener = nativeAdListener;
        if (layoutParams == null) {
            // The default is used only when a new AdLayout is put into the old parent.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            list.get(i).setOnClickListener(this);
        }
        // The cast assumes any parent is a ViewGroup.
        ViewGroup parent = (ViewGroup)view.getParent();
        boolean hasParent = parent != null;
        boolean parentIsAdLayout = hasParent && (parent instanceof AdLayout);
        // Lookup order is the view itself, then its direct parent, then higher ancestors; a new
        // AdLayout is made only when none of them is one.
        if (view instanceof AdLayout) {
            AdLogger.log(TAG,"BDBDV CCV AVL");
            adLayout = (AdLayout)view;
        } else if (parentIsAdLayout) {
            AdLogger.log(TAG,"BDBDV CCV AVL2");
            adLayout = (AdLayout)parent;
        } else {
            // The walk stops at the first parent that is not a View. A layout from an earlier
            // bind is not reused.
            adLayout = null;
            for (ViewParent ancestor = view.getParent(); ancestor != null && ancestor instanceof View; ancestor = ancestor.getParent()) {
                if (ancestor instanceof AdLayout) {
                    adLayout = (AdLayout)ancestor;
                    AdLogger.log(TAG,"BDBDV CCV AVL3");
                    break;
                }
            }
            if (adLayout == null) {
                AdLogger.log(TAG,"BDBDV CCV AVL4");
                // Example: a view at index 2 of a LinearLayout is removed, placed in the new
                // AdLayout at full width, and the AdLayout is appended to the LinearLayout with
                // layoutParams, so it ends up last rather than back at index 2. A view with no
                // parent is only wrapped, and the caller must attach the returned layout.
                adLayout = new AdLayout(view.getContext());
                if (hasParent) {
                    parent.removeView(view);
                }
                adLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (hasParent) {
                    parent.addView(adLayout, layoutParams);
                }
            }
        }
        // Each bind registers a fresh BaiduAdInteractionListener carrying the given
        // nativeAdListener.
        response.registerViewForInteraction(adLayout, new BaiduAdInteractionListener(this, nativeAdListener));
        // The result may differ from the view passed in, so callers should use this returned
        // layout.
        return adLayout;
    }

    @Override
    public View bindView(BindParameter bindParameter) {
        View view = bindParameter.getView();
        ViewGroup.LayoutParams adViewLayoutParams = bindParameter.getAdViewLayoutParams();
        FrameLayout.LayoutParams adlogoLayoutParams = bindParameter.getAdlogoLayoutParams();
        List<View> clickableViews = bindParameter.getClickableViews();
        View close = bindParameter.getClose();
        NativeAdListener nativeAdListener = bindParameter.getNativeAdListener();
        Map<String, String> params = bindParameter.getParams();
        if (params != null) {
            customParams.clear();
            customParams.putAll(params);
        }
        // Unlike the map overload, this one passes the close view through.
        return bindInternal(view, adViewLayoutParams, adlogoLayoutParams, clickableViews, close,  nativeAdListener,true);
    }


    /**
     * Extras, pattern type, app info, app status and data source are fixed values rather than read
     * from the response.
     */
    @Override
    public AdBundle getAdExtras() {
        return null;
    }

    @Override
    public int getAdPatternType() {
        return 0;
    }

    @Override
    public AppInfo getAppInfo() {
        return null;
    }

    @Override
    public int getAppStatus() {
        return 0;
    }

    @Override
    public String getDesc() {
        return response.getDesc();
    }

    @Override
    public int getDataSource() {
        return 0;
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public List<String> getImageList() {
        return response.getMultiPicUrls();
    }

    @Override
    public String getImageUrl() {
        return response.getImageUrl();
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public boolean isAppAd() {
        return hasAppInfo(response);
    }

    @Override
    public boolean isLoaded() {
        // Instances are only built from responses that already arrived, so loading completes at
        // once and synchronously.
        return true;
    }

    @Override
    public boolean load(AdLoadListener adLoadListener) {
        adLoadListener.onLoadCompleted();
        return true;
    }

    @Override
    public void onClick(View view) {
        // true goes to handleClick only when the request's listener is the very DEFAULT instance
        // (an identity check); any other listener gives false.
        AppDownloadConfirmListener confirmListener = request.getDownloadConfirmListener();
        boolean useDefaultConfirm = confirmListener == AppDownloadConfirmListener.DEFAULT;
        response.handleClick(view, useDefaultConfirm);
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean showAdView() {
        // Example: after a ready bind with exposure already in, shown becomes true, notifyExposure
        // runs and true is returned. Without exposure yet, shown is set and false returned, and
        // the later onADExposed sees shown and notifies. A second call returns false.
        AdLogger.log(TAG, "sav ssav = %s,sac = %s, aeed = %s", ready, shown, exposed);
        if (!ready) return false;
        if (shown) return false;
        shown = true;
        if (exposed) {
            notifyExposure();
            return true;
        }
        return false;
    }

    /**
     * An ad counts as an app ad only when version, publisher, privacy link and permission link are
     * all non-empty.
     */
    private boolean hasAppInfo(NativeResponse nativeResponse) {
        return !TextUtils.isEmpty(nativeResponse.getAppVersion()) &&
                !TextUtils.isEmpty(nativeResponse.getPublisher()) &&
                !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink()) &&
                !TextUtils.isEmpty(nativeResponse.getAppPermissionLink());
    }

    private void notifyExposure() {
        // Before any bind, the listener and layout are null and the exposure is dropped; otherwise
        // the loader is told before the caller.
        if (adListener != null && adLayout != null) {
            if (loader != null) {
                loader.reportExposure();
            }
            adListener.onADExposed();
        }
    }

    public static boolean isExposed(BaiduNativeAdData d) {
        return d.exposed;
    }

    /**
     * Static accessors through which BaiduAdInteractionListener reads and changes the flags;
     * setExposed returns the value it stored.
     */
    public static boolean setExposed(BaiduNativeAdData d, boolean exposed) {
        d.exposed = exposed;
        return exposed;
    }

    public static boolean isShown(BaiduNativeAdData d) {
        return d.shown;
    }

    public static void triggerExposure(BaiduNativeAdData d) {
        d.notifyExposure();
    }

    public static boolean isReady(BaiduNativeAdData d) {
        return d.ready;
    }
}
