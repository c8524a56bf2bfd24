/*
 * Carries a bitmap and its target views as one Runnable. SplashAd2.showImage posts it to the
 * AdExecutor handler, so the image is applied on that handler's thread. run hands every field back
 * to showBitmap unchanged.
 */
package com.zenreren.sdk.aip.splash;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageApplyTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageView imageView;
    public final ViewGroup container;
    public final View view;
    public final TextView textView;
    public final SplashAd2 splash;

    public ImageApplyTask(SplashAd2 obj, Bitmap bitmap, ImageView imageView, ViewGroup container, View view, TextView textView) {
        this.splash = obj;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.container = container;
        this.view = view;
        this.textView = textView;
    }

    @Override
    public void run() {
        // showAd is the only caller of showImage and always passes null for textView.
        SplashAd2.showBitmapAsync(this.splash, this.bitmap, this.imageView, this.container, this.view, this.textView);
    }
}
