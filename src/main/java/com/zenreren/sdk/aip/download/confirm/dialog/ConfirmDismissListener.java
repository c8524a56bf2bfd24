/*
 * Runs whenever the confirm dialog is dismissed. It reports an outside touch when none of the
 * three outcome flags is set, then tears down the dialog's web view.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import android.content.DialogInterface;
import android.util.Log;

public class ConfirmDismissListener implements DialogInterface.OnDismissListener {
    public final DownloadConfirmDialog dialog;
    public final DownloadConfirmDialog.DialogActionListener listener;

    public ConfirmDismissListener(DownloadConfirmDialog dialog, DownloadConfirmDialog.DialogActionListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        Log.i(dialog.logTag, "dms p1 = " + DownloadConfirmDialog.isBackKeyPressed(dialog) + " , p2 = "
                + DownloadConfirmDialog.isCloseClicked(dialog) + " , p3 = " + DownloadConfirmDialog.isDownloadClicked(dialog));
        // Close, download and back each set their flag before calling dismiss. Reaching this point
        // with all three false means the dialog closed another way, such as the outside touch
        // enabled by setCanceledOnTouchOutside. This check keeps the callback from firing twice.
        if (!DownloadConfirmDialog.isBackKeyPressed(dialog) && !DownloadConfirmDialog.isCloseClicked(dialog) && !DownloadConfirmDialog.isDownloadClicked(dialog)) {
            listener.onTouchOutsideClick();
        }
        // A failure while clearing or destroying the web view is printed and not rethrown, so it
        // does not escape the dismiss callback.
        try {
            DownloadConfirmDialog.getWebView(dialog).removeAllViews();
            DownloadConfirmDialog.getWebView(dialog).destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
