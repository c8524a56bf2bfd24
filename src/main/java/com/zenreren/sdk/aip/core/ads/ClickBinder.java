/*
 * Records where a touch went down and up on an ad image, and passes that record to the listener
 * when the view's click fires.
 */
package com.zenreren.sdk.aip.core.ads;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Turns clicks on an ad's view into Listener.onClick, with where the click went down and up.
 */
public final class ClickBinder {

    public interface Listener {
        void onClick(View view, ClickInfo clickInfo);
    }

    private ClickBinder() {
    }

    public static void bind(ImageView view, Listener listener) {
        // One ClickInfo per bound view, overwritten by every touch, so the listener sees the
        // latest gesture. A listener that needs the points later must copy them.
        ClickInfo info = new ClickInfo();
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                info.downX = (int) event.getX();
                info.downY = (int) event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                info.upX = (int) event.getX();
                info.upY = (int) event.getY();
            }
            // Returning false leaves the event to the view, so its normal click handling still
            // runs and fires the click listener below.
            return false;
        });
        view.setOnClickListener(v -> listener.onClick(v, info));
    }
}
