/*
 * Handles a tap on the download button: records it, reports the confirmation through the action
 * listener and dismisses the dialog.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import android.util.Log;
import android.view.View;

public class ConfirmDownloadClickListener implements View.OnClickListener {
    public final DownloadConfirmDialog dialog;
    public final DownloadConfirmDialog.DialogActionListener listener;

    public ConfirmDownloadClickListener(DownloadConfirmDialog dialog, DownloadConfirmDialog.DialogActionListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Log.i(dialog.logTag, "d c");
        // Set before dismiss so the dismiss listener treats the close as handled and does not also
        // report an outside touch.
        DownloadConfirmDialog.setDownloadClicked(dialog, true);
        listener.onPerformDownload();
        dialog.dismiss();
    }
}
