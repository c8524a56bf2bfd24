/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): a plain banner ad and its view. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdClicked();
    }

    private final View view;

    TTBannerAd(View view) {
        this.view = view;
    }

    public View getBannerView() {
        return view;
    }

    /** The view's attach is the show, a click on it a click. */
    public void setBannerInteractionListener(BannerInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked());
        view.post(() -> listener.onAdShow());
    }
}
