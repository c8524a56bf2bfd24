/*
 * Base class that puts DefaultRecycler under every public ad class and adds a
 * download-confirmation listener.
 */
package com.zenreren.sdk.api.common;

import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;
import com.zenreren.sdk.api.hp.DefaultRecycler;

/**
 * Base of the public ad classes.
 */
public abstract class BasicAd extends DefaultRecycler {

    /**
     * Asked before an app ad downloads; null asks nothing.
     */
    public AppDownloadConfirmListener appDownloadConfirmListener;

    /**
     * Overwrites any earlier listener; the public field can also be assigned directly, without
     * this setter.
     */
    public void setDownloadConfirmListener(AppDownloadConfirmListener listener) {
        this.appDownloadConfirmListener = listener;
    }
}
