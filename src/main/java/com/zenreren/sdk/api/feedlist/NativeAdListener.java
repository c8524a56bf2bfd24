/*
 * Per-ad callback contract that bindView takes, separate from the request listener.
 */
package com.zenreren.sdk.api.feedlist;

import com.zenreren.sdk.api.AdBaseListener;

/**
 * Hears one bound feed ad's exposure and clicks.
 */
public interface NativeAdListener extends AdBaseListener {

    void onADExposed();

    void onADClicked();
}
