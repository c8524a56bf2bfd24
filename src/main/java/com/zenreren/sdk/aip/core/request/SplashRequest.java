/*
 * All fields start null or 0 until their setters run. The timeout is a plain int with no unit or
 * range checked here.
 */
package com.zenreren.sdk.aip.core.request;

import android.view.View;
import android.view.ViewGroup;

/**
 * A splash ad request: the container it shows in, an optional skip view, a timeout.
 */
public class SplashRequest extends AdRequest {

    private int timeout;
    private ViewGroup adContainer;
    /**
     * Stays null when the app gives no skip view.
     */
    private View skipView;
    private ViewGroup.LayoutParams skipContainerLayoutParams;
    private View cachedView;

    public SplashRequest(String appId, String posId) {
        super(appId, posId);
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * The view the splash is placed in; SplashLauncher's show puts the ad into the container it
     * was given at load.
     */
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public View getSkipView() {
        return skipView;
    }

    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    public void setSkipContainerLayoutParams(ViewGroup.LayoutParams params) {
        this.skipContainerLayoutParams = params;
    }

    /**
     * A view kept from an earlier show; none is kept yet, so it is null.
     */
    public View getCachedView() {
        return cachedView;
    }
}
