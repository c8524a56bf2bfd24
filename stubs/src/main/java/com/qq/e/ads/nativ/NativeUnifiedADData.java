package com.qq.e.ads.nativ;

import android.view.View;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.AppDownload;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;

/**
 * Stand-in for the GDT SDK (tests and the example only): one native ad, drawn by the app. Once
 * bound to its container it reports one exposure; a click on a bound click view is an ad click.
 */
public class NativeUnifiedADData implements ApkDownloadComplianceInterface {
    public final AppDownload app;
    private final int index;
    private NativeADEventListener listener;
    private boolean exposed;

    NativeUnifiedADData(String posId, int index) {
        this.app = new AppDownload(posId);
        this.index = index;
    }

    public String getTitle() {
        return "Ad " + (index + 1) + " of slot " + app.posId;
    }

    public String getDesc() {
        return "An app to download";
    }

    public boolean isAppAd() {
        return true;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /**
     * The ad is shown in adView; a click on one of clickViews (null: none) is an ad click.
     */
    public void bindAdToView(View adView, List<View> clickViews) {
        // Takes any view here, where the GDT SDK binds through its NativeAdContainer; exposure is
        // checked once, just after binding, not whenever the view later becomes visible.
        for (View view : clickViews != null ? clickViews : List.<View>of()) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onADClicked();
                }
                app.onAppClick(v.getContext());
            });
        }
        AppDownload.post(() -> {
            if (!exposed && listener != null && adView.isShown()) {
                exposed = true;
                listener.onADExposed();
            }
        });
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
        app.setDownloadConfirmListener(confirmListener);
    }
}
