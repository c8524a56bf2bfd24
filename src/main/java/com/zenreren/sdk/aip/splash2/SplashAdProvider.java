/*
 * Loads and shows a splash ad through the ad network SDK, and load must run before show. load
 * initialises the SDK, picks the skip view and creates the SplashAd with a SplashAdHandler. It
 * then wires the skip click and starts the request, using a 5000 ms timeout when the request gives
 * 0. show moves the request's container into the given parent and renders the ad into the inner ad
 * view. adShown, skipView and countdown are shared with the handler and listeners.
 */
package com.zenreren.sdk.aip.splash2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.sdk.api.R;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.AdContainer;
import com.zenreren.sdk.aip.adapter.SdkInitializer;
import com.zenreren.sdk.aip.core.ads.util.TickTimer;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.splash.SplashAdListener;

public class SplashAdProvider extends BaseAdAdapter {

    public final static String CHANNEL_ID = "LLBIDSLSHIM";

    /**
     * volatile, so a write made on one thread is seen by reads on other threads.
     */
    public volatile boolean adShown = false;
    public SplashAd splashAd;
    public AdContainer container;
    public View skipView;
    public TickTimer countdown;
    public SplashRequest request;

    /**
     * Static accessors used by SplashAdHandler and SplashCountdownListener to read and write this
     * provider's state.
     */
    public static boolean isAdShown(SplashAdProvider provider) {
        return provider.adShown;
    }

    public static View getSkipView(SplashAdProvider provider) {
        return provider.skipView;
    }

    /**
     * Returns the value that was passed in.
     */
    public static boolean setAdShown(SplashAdProvider provider, boolean shown) {
        provider.adShown = shown;
        return shown;
    }

    @Override
    public boolean load(AdRequest request) {
        SplashRequest req = (SplashRequest) request;
        SplashAdListener listener = (SplashAdListener) req.getListener();
        Activity activity = req.getActivity();
        String appId = req.getAppId();
        String adId = req.getPosId();
        /*初始化SDK*/
        SdkInitializer.init(activity, appId);
        /*添加广告容器*/
        this.request = req;
        /*BD配置*/
        int timeout = req.getTimeout() == 0 ? 5000 : req.getTimeout();
        /*广告容器*/
        AdContainer container = (AdContainer) req.getAdContainer();
        View skip = req.getSkipView();
        this.container = container;
        // The caller's skip view takes priority; otherwise the view with the skip id inside the
        // container is used, so the container must not be null here.
        if (skip != null) {
            skipView = skip;
        } else {
            skipView = container.findViewById(R.id.clt_sdk_viewid_skip_ad_txt);
        }
        /*请求广告*/
        RequestParameters adRequest = new RequestParameters.Builder()
                .addExtra("timeout", String.valueOf(timeout))
                .downloadAppConfirmPolicy(1)
                .build();
        // The handler gets the caller's skip view, possibly null, rather than the resolved one,
        // which is how it knows to start its own countdown.
        SplashAdHandler adHandler = new SplashAdHandler(this, skip, listener);
        splashAd = new SplashAd(activity, adId, adRequest, adHandler);
        /*监听*/
        skipView.setOnClickListener(new SkipClickListener(this, listener));
        /*预加载跳过按钮*/
        skipView.setVisibility(View.VISIBLE);
        // The skip view is visible and clickable but nearly transparent until onAdPresent sets its
        // alpha to 1.
        skipView.setAlpha(0.01f);
        /*开始请求*/
        splashAd.setAppSid(appId);
        splashAd.load();
        return true;
    }

    @Override
    public boolean show(ViewGroup parent) {
        // Requires load to have run first, since this.request is set there.
        ViewGroup container = this.request.getAdContainer();
        // The container is first removed from any previous parent, because Android refuses to add
        // a view that already has a parent.
        if (parent != null && container != null) {
            ViewGroup prev = (ViewGroup) container.getParent();
            if (prev != null) prev.removeView(container);
            AdLogger.log(CHANNEL_ID, "swadd adcainer");
            // Fills the parent's width and wraps the content's height.
            parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (splashAd != null) {
            // this.container and the request's container are the same object, both taken from the
            // request in load.
            ViewGroup adContainer = this.container.findViewById(R.id.clt_sdk_viewid_ad_container);
            splashAd.show(adContainer);
            return true;
        }
        // Returns false when load has not created a SplashAd.
        return false;
    }

    @Override
    public String getTag() {
        return CHANNEL_ID;
    }
    
}
