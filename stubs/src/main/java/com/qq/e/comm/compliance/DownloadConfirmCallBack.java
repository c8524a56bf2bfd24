package com.qq.e.comm.compliance;

/**
 * Stand-in for the GDT SDK (tests and the example only): the answer to a download confirmation.
 */
public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
