package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.AppDownload;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT SDK (tests and the example only): a splash. showAd puts a plain placeholder
 * view in the container and counts down five seconds, a tick a second; a click on the skip view or
 * the end of the countdown dismisses it, a click on the ad view is an ad click.
 */
public class SplashAD implements ApkDownloadComplianceInterface {
    public static final long SHOW_MILLIS = 5000;
    public final AppDownload app;
    private final Context context;
    private final View skipView;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean loaded;
    private boolean shown;
    private boolean dismissed;

    public SplashAD(Context context, View skipView, String appId, String posId, SplashADListener listener,
                    int fetchDelay) {
        this.context = context;
        this.skipView = skipView;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        this.app = new AppDownload(posId);
    }

    /**
     * How long, in milliseconds, a fetch may take.
     */
    public int getFetchDelay() {
        return fetchDelay;
    }

    /**
     * Fetches without showing: answers with onADLoaded (the ad stays valid for half an hour) or
     * with onNoAD.
     */
    public void fetchAdOnly() {
        // The answer comes at once whatever fetchDelay is, whereas the GDT SDK answers with onNoAD
        // when a fetch takes longer than fetchDelay.
        AppDownload.post(() -> {
            AdError error = app.loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        View adView = new View(context);
        adView.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        adView.setOnClickListener(v -> {
            listener.onADClicked();
            app.onAppClick(v.getContext());
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (skipView != null) {
            skipView.setOnClickListener(v -> dismiss());
        }
        listener.onADPresent();
        listener.onADExposure();
        tick(SHOW_MILLIS);
    }

    private void tick(long left) {
        if (dismissed) {
            return;
        }
        listener.onADTick(left);
        if (left <= 0) {
            dismiss();
        } else {
            AppDownload.postDelayed(() -> tick(left - 1000), 1000);
        }
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
        app.setDownloadConfirmListener(confirmListener);
    }
}
