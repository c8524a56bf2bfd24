package com.zenreren.sdk.aip.core.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds the views of our own ads.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The splash content: the ad image (id 100000) filling it, and at the top right a slot (id
     * 100001) holding the skip view (id 100002), hidden until the ad shows.
     */
    public static ViewGroup createContainer(Activity activity) {
        FrameLayout content = new FrameLayout(activity);
        ImageView image = new ImageView(activity);
        image.setId(100000);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(image, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout slot = new FrameLayout(activity);
        slot.setId(100001);
        content.addView(slot, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        TextView skip = new TextView(activity);
        skip.setId(100002);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x99000000);
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        skip.setPadding(2 * pad, pad, 2 * pad, pad);
        skip.setVisibility(View.GONE);
        slot.addView(skip, new FrameLayout.LayoutParams(-2, -2));
        return content;
    }
}
