/*
 * Translates the four ways the confirm dialog can end into the SDK's DownloadConfirmCallBack. Only
 * the download button confirms; close, back key and an outside touch all cancel. Each event is
 * logged under the registrar's tag before the callback fires.
 */
package com.zenreren.sdk.aip.download.confirm.dialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

public class ConfirmCallbackAdapter implements DownloadConfirmDialog.DialogActionListener {
    public final DownloadConfirmListenerImpl parentListener;
    public final DownloadConfirmCallBack callback;

    public ConfirmCallbackAdapter(DownloadConfirmListenerImpl parentListener, DownloadConfirmCallBack callback) {
        this.parentListener = parentListener;
        this.callback = callback;
    }

    @Override
    public void onPerformClose() {
        AdLogger.log(DownloadConfirmRegistrar.logTag, "onPerformClose");
        callback.onCancel();
    }

    @Override
    public void onBackKey() {
        AdLogger.log(DownloadConfirmRegistrar.logTag, "onBackKey");
        callback.onCancel();
    }

    @Override
    public void onPerformDownload() {
        AdLogger.log(DownloadConfirmRegistrar.logTag, "onPerformDownload");
        // This is the only path that lets the download go ahead.
        callback.onConfirm();
    }

    @Override
    public void onTouchOutsideClick() {
        AdLogger.log(DownloadConfirmRegistrar.logTag, "onTouchOutsideClick");
        callback.onCancel();
    }
}
