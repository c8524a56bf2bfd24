/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): a full-screen video ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onAdClose();
    }

    final AdSlot slot;
    FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Opens nothing: the show is reported on the main looper. */
    public void showFullScreenVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdShow());
    }

    /** The user's click on the ad. */
    public void click() {
        listener.onAdVideoBarClick();
    }

    /** The user closes the ad after watching it to the end. */
    public void close() {
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
