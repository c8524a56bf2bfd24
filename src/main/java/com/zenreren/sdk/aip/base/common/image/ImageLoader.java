/*
 * Runs image loads as ImageTask jobs on a shared cached thread pool, and the task does the
 * reading, decoding and answering. The loader keeps no per-request state, so loads run in parallel
 * and may finish in any order.
 */
package com.zenreren.sdk.aip.base.common.image;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL (http, file or content) into a Bitmap on a background thread; the listener
 * hears the result on the main looper.
 */
public final class ImageLoader {

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ImageLoader() {
    }

    public static final class Holder {

        /**
         * Created when Holder is first used, under the class-initialisation guarantee, so
         * getInstance needs no lock.
         */
        private static final ImageLoader INSTANCE = new ImageLoader();

        private Holder() {
        }

        public static ImageLoader getInstance() {
            return INSTANCE;
        }
    }

    public void load(ImageRequest request, ImageLoadOptions options, ImageLoadListener listener) {
        executor.execute(new ImageTask(request, listener));
    }
}
