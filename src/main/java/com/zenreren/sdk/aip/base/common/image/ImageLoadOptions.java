/*
 * Options type with no state; the private constructor leaves DEFAULT as its only instance.
 */
package com.zenreren.sdk.aip.base.common.image;

/**
 * Options of one load; the callers use DEFAULT.
 */
public final class ImageLoadOptions {

    public static final ImageLoadOptions DEFAULT = new ImageLoadOptions();

    private ImageLoadOptions() {
    }
}
