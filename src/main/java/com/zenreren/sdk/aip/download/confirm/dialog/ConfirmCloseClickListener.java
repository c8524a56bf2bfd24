/*
 * Handles a tap on the dialog's close view by recording it, reporting a cancel through the action
 * listener and dismissing the dialog.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import android.util.Log;
import android.view.View;

public class ConfirmCloseClickListener implements View.OnClickListener {
    public final DownloadConfirmDialog dialog;
    public final DownloadConfirmDialog.DialogActionListener listener;

    public ConfirmCloseClickListener(DownloadConfirmDialog dialog, DownloadConfirmDialog.DialogActionListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Log.i(dialog.logTag, "c c");
        // The flag is set before dismiss so that ConfirmDismissListener sees it and does not
        // report a second, outside-touch cancel.
        DownloadConfirmDialog.setCloseClicked(dialog, true);
        listener.onPerformClose();
        dialog.dismiss();
    }
}
