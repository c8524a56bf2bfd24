/*
 * A plain FrameLayout subclass with only the code constructor, so it cannot be inflated from XML.
 */
package com.zenreren.sdk.api.feedlist;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout that wraps a caller's feed ad view; the ad network watches it for exposure and clicks.
 */
public class AdLayout extends FrameLayout {

    public AdLayout(Context context) {
        super(context);
    }
}
