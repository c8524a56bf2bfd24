package com.zenreren.sdk.aip.core.ads;

import android.view.View;
import android.widget.FrameLayout;

public class ViewUtils {

    /**
     * Lays the decor view's content out inside the system bars, so an ad page drawn under them
     * is moved clear of them.
     */
    public static void fitDecorView(FrameLayout decorView) {
        if (decorView.getChildCount() > 0) {
            View content = decorView.getChildAt(0);
            content.setFitsSystemWindows(true);
            content.requestApplyInsets();
        }
    }
}
