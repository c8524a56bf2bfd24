/*
 * Immutable value for one image load, built only through create. ImageTask reads its url; width
 * and height travel with it unchanged and are not checked.
 */
package com.zenreren.sdk.aip.base.common.image;

/**
 * One image to load: its URL and the size the caller shows it at (0 before layout).
 */
public final class ImageRequest {

    public final String url;
    public final int width;
    public final int height;

    private ImageRequest(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public static ImageRequest create(String url, int width, int height) {
        return new ImageRequest(url, width, height);
    }
}
