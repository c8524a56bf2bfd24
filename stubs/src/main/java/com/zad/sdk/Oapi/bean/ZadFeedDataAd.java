package com.zad.sdk.Oapi.bean;

import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Stand-in for the Zad ad SDK (outside code; see README, "Stand-ins"): one feed ad made from its
 * space id, with the placeholder image. Its registered view reports the exposure once it is
 * attached (at once when it is), once for the ad, and a click when it is clicked.
 */
public class ZadFeedDataAd implements View.OnAttachStateChangeListener {

    public interface InteractionListener {
        void onAdExposure();

        void onAdClick();
    }

    private final String spaceId;
    private InteractionListener listener;
    private boolean exposed;

    public ZadFeedDataAd(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getTitle() {
        return "Zad ad " + spaceId;
    }

    public String getDescription() {
        return "A feed ad of space " + spaceId;
    }

    public String getImageUrl() {
        return Uri.fromFile(new File("stubs/placeholder.png").getAbsoluteFile()).toString();
    }

    public void registerView(View view, InteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> listener.onAdClick());
        if (view.isAttachedToWindow()) {
            onViewAttachedToWindow(view);
        } else {
            view.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        if (!exposed) {
            exposed = true;
            listener.onAdExposure();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
