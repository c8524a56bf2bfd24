/*
 * Stand-in of the Kuaishou ad SDK (see KsAdSDK): a splash made from its scene. Its view reports
 * the show start when attached and a click when clicked; skip() and end() stand for the skip
 * button and the end of the countdown, fail() for a failure to show.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class KsSplashScreenAd {

    public final KsScene scene;
    private SplashScreenAdInteractionListener listener;

    KsSplashScreenAd(KsScene scene) {
        this.scene = scene;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        // A plain orange TextView naming the slot, where the Kuaishou SDK returns a view that
        // shows the served creative.
        TextView view = new TextView(context);
        view.setText("KS splash " + scene.posId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(255, 80, 0));
        view.setOnClickListener(v -> listener.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void skip() {
        listener.onSkippedAd();
    }

    public void end() {
        listener.onAdShowEnd();
    }

    public void fail(int code, String msg) {
        listener.onAdShowError(code, msg);
    }
}
