/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): a splash ad and its view. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();
    }

    private final View view;
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    /** Once the view is attached: the show, then the time over 5 s later unless skipped; a click on it is a click. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> listener.onAdClicked());
        view.post(() -> {
            listener.onAdShow();
            view.postDelayed(timeOver, 5000);
        });
    }

    /** The user's skip. */
    public void skip() {
        view.removeCallbacks(timeOver);
        listener.onAdSkip();
    }
}
