/*
 * Answers from the placement id alone and fetches nothing over the network, unlike the real SDK,
 * which gets its ads from its servers.
 */
package com.jd.ad.sdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jd.ad.sdk.core.an.JadMaterialData;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdCallback;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.jd.ad.sdk.model.error.JadError;

import java.io.File;
import java.util.Collections;

/**
 * Stand-in for the JD ad SDK (outside code; see README, "Stand-ins"). A splash load answers on the
 * main looper: a placement id that is empty or begins with "404" fails, any other gives one native
 * ad whose one material is the stand-in's placeholder image (a file URL).
 */
public final class JadAdNative {

    /**
     * The placeholder image, relative to the project folder (the tests' working folder).
     */
    public static final String PLACEHOLDER = "stubs/placeholder.png";

    private static final JadAdNative INSTANCE = new JadAdNative();

    private JadAdNative() {
    }

    public static JadAdNative getInstance() {
        return INSTANCE;
    }

    public void loadSplashAd(Activity activity, final JadNativeSlot slot, final JadNativeAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String id = slot.getPlacementId();
                if (id == null || id.isEmpty() || id.startsWith("404")) {
                    callback.nativeAdDidFail(null, new JadError(404, "no ad for placement " + id));
                    return;
                }
                String image = Uri.fromFile(new File(PLACEHOLDER).getAbsoluteFile()).toString();
                JadMaterialData material = new JadMaterialData(Collections.singletonList(image));
                callback.nativeAdDidLoad(new JadNativeAd(slot, Collections.singletonList(material)));
            }
        });
    }
}
