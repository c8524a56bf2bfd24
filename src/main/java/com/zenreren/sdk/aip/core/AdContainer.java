/*
 * A FrameLayout that inflates the SDK's container layout into itself on construction, so both
 * constructors give the same children.
 */
package com.zenreren.sdk.aip.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sdk.api.R;

/**
 * The app's container of a splash ad: the ad goes in clt_sdk_viewid_ad_container, the skip text
 * is clt_sdk_viewid_skip_ad_txt.
 */
public class AdContainer extends FrameLayout {

    public AdContainer(Context context) {
        this(context, null);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views to this container itself, so findViewById on it
        // reaches the ids named above.
        LayoutInflater.from(context).inflate(R.layout.clt_sdk_ad_container, this, true);
    }
}
