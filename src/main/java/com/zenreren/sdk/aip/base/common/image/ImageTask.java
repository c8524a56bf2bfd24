/*
 * Runs one image load on a worker thread: it opens the URL, decodes it with BitmapFactory and
 * posts the outcome to the main looper. The stream is closed before the listener runs. Any
 * failure, including a null URL or no stored context, is posted as onException.
 */
package com.zenreren.sdk.aip.base.common.image;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zenreren.sdk.aip.base.common.env.AppContextHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * One load: reads and decodes the request's URL on the loader's thread, then answers the listener
 * on the main looper. A content URI is read through the application's ContentResolver.
 */
public final class ImageTask implements Runnable {

    public final ImageRequest request;
    public final ImageLoadListener listener;

    ImageTask(ImageRequest request, ImageLoadListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = open(request.url)) {
            // decodeStream returns null for data it cannot decode, so onImageLoaded can carry a
            // result with no image instead of an exception.
            final ImageResult result = new ImageResult(BitmapFactory.decodeStream(in));
            main.post(() -> listener.onImageLoaded(this, result));
        } catch (final Exception e) {
            main.post(() -> listener.onException(e));
        }
    }

    private static InputStream open(String url) throws IOException {
        // Only content: URIs go through the ContentResolver; http, https and file URLs all go
        // through URL.openStream.
        if (url.startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
            return AppContextHolder.getContext().getContentResolver().openInputStream(Uri.parse(url));
        }
        return new URL(url).openStream();
    }
}
