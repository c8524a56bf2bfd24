/*
 * Builds the view tree of the SDK's own splash ad in code, and fits a decor view's content to the
 * system bars. createContainer returns a FrameLayout whose children carry fixed numeric ids, so
 * callers find them with findViewById on the returned group.
 */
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
        // CENTER_CROP fills the whole area at any aspect ratio by cutting the image's overflowing
        // edges instead of leaving bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout slot = new FrameLayout(activity);
        slot.setId(100001);
        // Added after the image, so it is drawn on top, pinned to the top end corner (top right in
        // left-to-right layouts).
        content.addView(slot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        TextView skip = new TextView(activity);
        skip.setId(100002);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        // ARGB black at alpha 0x99 (153 of 255), so the image shows through behind the text.
        skip.setBackgroundColor(0x99000000);
        // 8 dp converted to pixels and truncated. At density 2.75 this is 22 px, giving 44 px
        // padding left and right and 22 px top and bottom.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        skip.setPadding(2 * pad, pad, 2 * pad, pad);
        skip.setVisibility(View.GONE);
        slot.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    /**
     * Lays the decor view's content out inside the system bars, so an ad page drawn under them
     * is moved clear of them.
     */
    public static void fitDecorView(FrameLayout decorView) {
        // Only the first child is changed; an empty decor view is left as is.
        if (decorView.getChildCount() > 0) {
            View content = decorView.getChildAt(0);
            content.setFitsSystemWindows(true);
            // Requesting insets makes the new flag take effect on a fresh inset pass.
            content.requestApplyInsets();
        }
    }
}
