/*
 * An immutable width and height with no validation, so any int, AUTO's negative values included,
 * passes through unchanged.
 */
package com.zenreren.sdk.api.feedlist;

/**
 * The size asked for an ad, in pixels; AUTO leaves it to the ad.
 */
public class AdSize {

    /**
     * Shared instance; its fields never change, so it can be compared by identity or by value.
     */
    public static final AdSize AUTO = new AdSize(-1, -2);

    private final int adWidth;
    private final int adHeight;

    public AdSize(int adWidth, int adHeight) {
        this.adWidth = adWidth;
        this.adHeight = adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }
}
