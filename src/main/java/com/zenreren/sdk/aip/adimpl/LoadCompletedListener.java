/*
 * Page-load callback for WebContainerView whose completion handler does nothing.
 */
package com.zenreren.sdk.aip.adimpl;

public final class LoadCompletedListener implements WebContainerView.PageLoadListener {

    @Override
    public void onLoadCompleted() {
    }
}
