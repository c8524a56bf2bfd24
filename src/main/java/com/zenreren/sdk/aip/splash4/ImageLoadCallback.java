/*
 * Receives the splash creative's image result and moves a SplashAd2 from "ad data loaded" to
 * "ready to show". A usable bitmap is stored on the ad, and a SplashShowRunnable is then posted to
 * AdExecutor to report the load. A missing bitmap, an IOException from reading the result, or a
 * loader exception each end in an error 506, which goes to the host listener and then to
 * reportError.
 */
package com.zenreren.sdk.aip.splash4;

import android.graphics.Bitmap;
import android.util.Log;

import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.aip.base.common.image.ImageLoadListener;
import com.zenreren.sdk.aip.base.common.image.ImageTask;
import com.zenreren.sdk.aip.base.common.image.ImageResult;
import com.zenreren.sdk.api.ErrorInfo;

import java.io.IOException;

public class ImageLoadCallback implements ImageLoadListener {
    public final SplashAd2 splashAd;

    public ImageLoadCallback(SplashAd2 splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onImageLoaded(ImageTask imageTask, ImageResult imageResult) {
        try {
            // getImage can throw IOException, which is handled by the catch below.
            Bitmap bitmap = imageResult.getImage();
            if (null == bitmap) {
                // A result with no bitmap still counts as a failed load, so the host gets an error
                // instead of a blank splash.
                SplashAd2.onError(splashAd, new ErrorInfo(506, "图片加载失败"));
            } else {
                // The bitmap must be stored before the load is announced, because show() later
                // binds whatever is in SplashAd2.bitmap and reports error 506 if it is null.
                SplashAd2.setBitmap(splashAd, bitmap);
                AdExecutor.post(new SplashShowRunnable(this));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The stack trace is added to the message so the host can see why reading failed.
            SplashAd2.onError(splashAd,
                    new ErrorInfo(506, "图片加载失败(" + Log.getStackTraceString(e) + ")"));
        }
    }

    @Override
    public void onException(Exception exception) {
        // Reported like the other load failures, to the host listener and then reportError.
        SplashAd2.onError(splashAd, new ErrorInfo(506, "图片加载失败(" + Log.getStackTraceString(exception) + ")"));

    }

}
