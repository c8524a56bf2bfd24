package com.qq.e.comm.compliance;

import android.app.Activity;

/**
 * Stand-in for the GDT SDK (tests and the example only): asked before an app ad's download starts.
 */
public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int angle, String url, DownloadConfirmCallBack callBack);
}
