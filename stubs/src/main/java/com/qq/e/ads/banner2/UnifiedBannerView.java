package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.AppDownload;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK (tests and the example only): a banner view. A loaded banner holds a
 * plain placeholder view, reports one exposure when first attached to a window, and a click on it
 * is an ad click; close() is the user's plain call on its close control.
 */
public class UnifiedBannerView extends FrameLayout implements ApkDownloadComplianceInterface {
    public final AppDownload app;
    private final UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        this.app = new AppDownload(posId);
        setOnClickListener(v -> {
            if (loaded) {
                listener.onADClicked();
                app.onAppClick(v.getContext());
            }
        });
    }

    /**
     * Answers with onADReceive once the placeholder is in, or with onNoAD.
     */
    public void loadAD() {
        AppDownload.post(() -> {
            AdError error = app.loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            View creative = new View(getContext());
            creative.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
            removeAllViews();
            addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (60 * getResources().getDisplayMetrics().density)));
            loaded = true;
            listener.onADReceive();
            reportExposure();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportExposure();
    }

    private void reportExposure() {
        if (loaded && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener.onADClosed();
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
        app.setDownloadConfirmListener(confirmListener);
    }
}
