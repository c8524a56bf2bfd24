/*
 * Callback pair for one image load; ImageTask posts exactly one of the two to the main looper per
 * run.
 */
package com.zenreren.sdk.aip.base.common.image;

/**
 * Hears the result of one load, on the main looper.
 */
public interface ImageLoadListener {

    void onImageLoaded(ImageTask task, ImageResult result);

    void onException(Exception exception);
}
