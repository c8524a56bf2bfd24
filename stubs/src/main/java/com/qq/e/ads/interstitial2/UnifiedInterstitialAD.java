package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.AppDownload;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK (tests and the example only): a full-screen interstitial. It opens no
 * window; click() and close() are the user's plain calls on a shown ad.
 */
public class UnifiedInterstitialAD implements ApkDownloadComplianceInterface {
    public final AppDownload app;
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private boolean muted;
    private boolean loaded;
    private Activity shownIn;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.app = new AppDownload(posId);
    }

    public void setVideoMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Answers with receive, video cached and render success, or with onNoAD.
     */
    public void loadAD() {
        AppDownload.post(() -> {
            AdError error = app.loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    /**
     * Shows a loaded ad once.
     */
    public void show(Activity activity) {
        if (!loaded || shownIn != null) {
            return;
        }
        shownIn = activity != null ? activity : this.activity;
        listener.onADOpened();
        listener.onADExposure();
    }

    public void click() {
        if (shownIn != null) {
            listener.onADClicked();
            app.onAppClick(shownIn);
        }
    }

    public void close() {
        if (shownIn != null) {
            listener.onADClosed();
        }
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
        app.setDownloadConfirmListener(confirmListener);
    }
}
