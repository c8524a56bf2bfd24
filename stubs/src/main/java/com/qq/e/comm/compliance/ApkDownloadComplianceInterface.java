package com.qq.e.comm.compliance;

/**
 * Stand-in for the GDT SDK (tests and the example only): every ad that can download an app.
 */
public interface ApkDownloadComplianceInterface {
    void setDownloadConfirmListener(DownloadConfirmListener listener);
}
