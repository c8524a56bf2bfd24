/*
 * Turns a back key press into a recorded flag, a cancel report through the action listener and a
 * dismissal of the confirm dialog.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class ConfirmKeyListener implements DialogInterface.OnKeyListener {
    public final DownloadConfirmDialog dialog;
    public final DownloadConfirmDialog.DialogActionListener listener;

    public ConfirmKeyListener(DownloadConfirmDialog dialog, DownloadConfirmDialog.DialogActionListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the initial press is handled; auto-repeat events with a repeat count above zero are
        // ignored, so holding the key reports once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            DownloadConfirmDialog.setBackKeyPressed(this.dialog, true);
            listener.onBackKey();
            this.dialog.dismiss();
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still runs
        // afterwards.
        return false;
    }
}
