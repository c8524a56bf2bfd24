/*
 * Receives the result of the splash image download. A non-null image marks the splash shown,
 * stores the bitmap and posts the loaded notification to the AdExecutor handler. A null image, an
 * IOException while reading the result, or a loader exception each sends error 506 to the app
 * listener only; the adapter callback is not told.
 */
package com.zenreren.sdk.aip.splash;

import android.graphics.Bitmap;
import android.util.Log;

import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.aip.base.common.image.ImageLoadListener;
import com.zenreren.sdk.aip.base.common.image.ImageResult;
import com.zenreren.sdk.aip.base.common.image.ImageTask;
import com.zenreren.sdk.api.ErrorInfo;

import java.io.IOException;

public class SplashImageListener implements ImageLoadListener {
    public final SplashAd2 splash;

    public SplashImageListener(SplashAd2 obj) {
        this.splash = obj;
    }

    @Override
    public void onImageLoaded(ImageTask task, ImageResult imageResult) {
        try {
            Bitmap image = imageResult.getImage();
            if (image != null) {
                // shown and the bitmap are set before the loaded notification is posted, so show()
                // works as soon as the app hears onAdLoaded.
                SplashAd2.setShown(this.splash, true);
                SplashAd2.setBitmap(this.splash, image);
                AdExecutor.getHandler().post(new LoadedNotifier(this));
                return;
            }
            SplashAd2.getListener(this.splash).onAdError(new ErrorInfo(506, "图片加载失败"));
        } catch(IOException e) {
            e.printStackTrace();
            SplashAd2.getListener(this.splash).onAdError(new ErrorInfo(506, "图片加载失败("
                    + Log.getStackTraceString(e) + ")"));
        }
    }

    @Override
    public void onException(Exception e) {
        SplashAd2.getListener(this.splash).onAdError(new ErrorInfo(506, "图片加载失败("
                + Log.getStackTraceString(e) + ")"));
    }
}
