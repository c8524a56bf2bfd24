/* Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): a native ad's data and its interaction. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.List;

public class TTNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final String title;
    private final int imageWidth;
    private final int imageHeight;

    TTNativeAd(AdSlot slot, int index) {
        title = "CSJ ad " + slot.codeId + " #" + index;
        imageWidth = slot.imageWidth;
        imageHeight = slot.imageHeight;
    }

    public String getTitle() {
        return title;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * A click on one of clickViews is a click, elsewhere on the ad's view a creative click; the view's next
     * attach to a window (at once if attached) is the show.
     */
    public void registerViewForInteraction(View adView, List<View> clickViews, AdInteractionListener listener) {
        adView.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        adView.post(() -> listener.onAdShow(this));
    }
}
