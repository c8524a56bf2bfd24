/*
 * Reuses the whole GdtFeedAdapter load path and callbacks; only the source of the count and the
 * tag differ.
 */
package com.zenreren.sdk.aip.download.confirm.draw;

import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.DrawRequest;

/**
 * Adapter for GDT draw ads (full-height feed items): loaded and handed over as the feed's native
 * ads, for the draw request's count.
 */
public class GdtDrawAdapter extends GdtFeedAdapter {
    public static final String TAG = "LLGDTNATIVEDRAWIPL";

    @Override
    public boolean load(AdRequest adRequest) {
        // The cast needs a DrawRequest; any other request type throws ClassCastException here.
        return loadNative(adRequest, ((DrawRequest) adRequest).getAdRequestCount());
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
