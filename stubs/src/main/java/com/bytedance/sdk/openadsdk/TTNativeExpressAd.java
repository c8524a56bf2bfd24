/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): a template ad the SDK renders. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onRenderSuccess(View view);

        void onAdShow();

        void onAdClicked();
    }

    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Hands the rendered view over on the main looper; its attach is the show, a click on it a click. */
    public void render() {
        view.setOnClickListener(v -> listener.onAdClicked());
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRenderSuccess(view);
            view.post(() -> listener.onAdShow());
        });
    }
}
