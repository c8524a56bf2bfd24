package com.zenreren.sdk.aip.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sdk.api.R;

/**
 * The view an app gives a splash request: a slot the ad fills (clt_sdk_viewid_ad_container) and
 * a skip view (clt_sdk_viewid_skip_ad_txt), hidden until an adapter shows it.
 */
public class AdContainer extends FrameLayout {

    public AdContainer(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.clt_sdk_ad_container, this, true);
    }
}
