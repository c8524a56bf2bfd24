/*
 * GdtDrawAdapter casts its request to this type and loads getAdRequestCount() ads.
 */
package com.zenreren.sdk.aip.core.request;

import com.zenreren.sdk.api.feedlist.AdSize;

/**
 * A draw (full-screen video feed) ad request: how many ads and their size.
 */
public class DrawRequest extends AdRequest {

    /**
     * Passed unchanged to the GDT loadData call, so an unset count is sent as 0.
     */
    private int adRequestCount;
    private AdSize adSize;

    public DrawRequest(String appId, String posId) {
        super(appId, posId);
    }

    public int getAdRequestCount() {
        return adRequestCount;
    }

    public void setAdRequestCount(int adRequestCount) {
        this.adRequestCount = adRequestCount;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
