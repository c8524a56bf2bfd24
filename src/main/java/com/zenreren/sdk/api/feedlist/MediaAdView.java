/*
 * A bare FrameLayout subclass that bindMediaView takes; it adds no behaviour of its own.
 */
package com.zenreren.sdk.api.feedlist;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The caller's view that a feed ad's video plays in.
 */
public class MediaAdView extends FrameLayout {

    public MediaAdView(Context context) {
        super(context);
    }
}
