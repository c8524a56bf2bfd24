/*
 * Holds the Bitmap that one ImageTask decoded. Only this package can build it, and getImage
 * returns the same object on each call.
 */
package com.zenreren.sdk.aip.base.common.image;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * The image a task loaded.
 */
public final class ImageResult {

    private final Bitmap image;

    ImageResult(Bitmap image) {
        this.image = image;
    }

    /**
     * The decoded image; null when the data read was no image.
     */
    public Bitmap getImage() throws IOException {
        return image;
    }
}
