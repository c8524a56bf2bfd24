/*
 * Adds the banner style and size to the request fields; both stay 0 and null until set, and
 * InterstitialRequest inherits them.
 */
package com.zenreren.sdk.aip.core.request;

import com.zenreren.sdk.api.feedlist.AdSize;

/**
 * A banner ad request: its style (screen type) and size.
 */
public class BannerRequest extends AdRequest {

    private int screenType;
    private AdSize adSize;

    public BannerRequest(String appId, String posId) {
        super(appId, posId);
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
