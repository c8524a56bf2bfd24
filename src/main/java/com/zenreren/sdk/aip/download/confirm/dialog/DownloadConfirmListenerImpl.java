/*
 * Receives the SDK's download-confirm request and, depending on the app's listener, either shows
 * the built-in confirm dialog or confirms at once.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;

public class DownloadConfirmListenerImpl implements DownloadConfirmListener {
    public final DownloadConfirmRegistrar registrar;

    public final AppDownloadConfirmListener listener;
    public static final String RES_TYPE_SUFFIX = "&resType=api";

    public DownloadConfirmListenerImpl(DownloadConfirmRegistrar registrar, AppDownloadConfirmListener listener) {
        this.registrar = registrar;
        this.listener = listener;
    }

    @Override
    public void onDownloadConfirm(Activity activity, int angle, String url,
            DownloadConfirmCallBack callBack) {
        // The listener is compared by identity, so only the DEFAULT instance gets the dialog. Any
        // other listener causes onConfirm right away, and that listener is not called here. The
        // angle argument is not used.
        if (listener == AppDownloadConfirmListener.DEFAULT) {
            new DownloadConfirmDialog(activity, new ConfirmCallbackAdapter(this, callBack)).showUrl(url);
        } else {
            callBack.onConfirm();
        }
    }
}
