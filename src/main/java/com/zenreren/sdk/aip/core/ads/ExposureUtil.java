/*
 * Measures how much of an ad container is on screen, for the exposure report.
 */
package com.zenreren.sdk.aip.core.ads;

import android.graphics.Rect;

import com.zenreren.sdk.aip.core.AdContainer;

/**
 * What an exposure reports about the ad's container.
 */
public final class ExposureUtil {

    private ExposureUtil() {
    }

    /** The part of the container visible on screen, in screen coordinates (empty when none). */
    public static Rect collect(AdContainer container) {
        // A fresh Rect on each call, filled in screen pixels; ClickReporter turns it into x, y, w
        // and h.
        Rect visible = new Rect();
        container.getGlobalVisibleRect(visible);
        return visible;
    }
}
