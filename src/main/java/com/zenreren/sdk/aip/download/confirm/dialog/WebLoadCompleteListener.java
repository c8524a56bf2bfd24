/*
 * Hides the dialog's loading text when the web view reports that the page has finished loading.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import android.util.Log;
import android.view.View;

import com.zenreren.sdk.aip.adimpl.WebContainerView;

public class WebLoadCompleteListener implements WebContainerView.PageLoadListener {
    public final DownloadConfirmDialog dialog;

    public WebLoadCompleteListener(DownloadConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadCompleted() {
        Log.i(dialog.logTag, "SPW CP");
        // The loading view is set to GONE rather than hidden, so it no longer takes layout space.
        DownloadConfirmDialog.getLoadingView(dialog).setVisibility(View.GONE);
    }
}
