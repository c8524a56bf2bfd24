/*
 * Stand-in of the Kuaishou ad SDK (see KsAdSDK): loads answer on the main looper.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public static final int ERROR_NO_AD = 40003;

    private final Handler main = new Handler(Looper.getMainLooper());

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    static boolean refused(KsScene scene) {
        return scene.posId <= 0 || String.valueOf(scene.posId).startsWith("404");
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener listener) {
        main.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_NO_AD, "no ad for slot " + scene.posId);
                return;
            }
            // One ad always, built from the scene, where the Kuaishou SDK reports how many ads its
            // server returned.
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
        });
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        main.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_NO_AD, "no ad for slot " + scene.posId);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }
}
