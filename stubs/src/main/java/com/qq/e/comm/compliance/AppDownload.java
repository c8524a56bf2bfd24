package com.qq.e.comm.compliance;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK (tests and the example only): what every stand-in ad shares. A load
 * answers on the main looper, with an error while GDTADManager is not initialised or for an empty
 * slot id or one beginning with "404", else
 * with one ad for the slot. Every ad is an app ad: a click asks the registered
 * DownloadConfirmListener with the app's page and a callback, and the download starts only after
 * onConfirm (at once when no listener is registered). Nothing is fetched: a download is counted.
 */
public class AppDownload implements ApkDownloadComplianceInterface {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String posId;
    private DownloadConfirmListener confirmListener;
    private int downloads;

    public AppDownload(String posId) {
        this.posId = posId;
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /**
     * The error a load for this slot answers with, or null when it answers with an ad.
     */
    public AdError loadError() {
        if (!GDTADManager.getInstance().isInitialized()) {
            return new AdError(2001, "sdk not initialized");
        }
        if (posId == null || posId.isEmpty() || posId.startsWith("404")) {
            return new AdError(5004, "no ad for slot " + posId);
        }
        return null;
    }

    /**
     * A fixed local address here, where the GDT SDK gives the listener a page with the app's
     * download details.
     */
    public String getAppUrl() {
        return "http://127.0.0.1/app?slot=" + posId;
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        confirmListener = listener;
    }

    public void onAppClick(Context context) {
        DownloadConfirmListener listener = confirmListener;
        if (listener == null) {
            downloads++;
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : null;
        int angle = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE ? 90 : 0;
        listener.onDownloadConfirm(activity, angle, getAppUrl(), new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                downloads++;
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * How many downloads were started.
     */
    public int getDownloads() {
        return downloads;
    }
}
