package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.compliance.ApkDownloadComplianceInterface;
import com.qq.e.comm.compliance.AppDownload;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the GDT SDK (tests and the example only): a reward video. It plays nothing;
 * click(), playToEnd() and close() are the user's plain calls on a shown ad. The reward carries the
 * slot, and the server-side verification options when they were set.
 */
public class RewardVideoAD implements ApkDownloadComplianceInterface {
    public final AppDownload app;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private Activity shownIn;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
        this.app = new AppDownload(posId);
    }

    /**
     * applyMaxRatio only changes how a video is scaled, and nothing is played here.
     */
    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener,
                         boolean applyMaxRatio) {
        this(context, appId, posId, listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        // The options only go into the reward map here, where the GDT SDK passes them on for the
        // server-side callback to the app's server.
        this.options = options;
    }

    /**
     * Answers with load then video cached, or with onError.
     */
    public void loadAD() {
        AppDownload.post(() -> {
            AdError error = app.loadError();
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shownIn != null;
    }

    public void showAD(Activity activity) {
        if (!loaded || shownIn != null) {
            return;
        }
        shownIn = activity;
        listener.onADShow();
        listener.onADExpose();
    }

    public void click() {
        if (shownIn != null) {
            listener.onADClick();
            app.onAppClick(shownIn);
        }
    }

    public void playToEnd() {
        if (shownIn == null) {
            return;
        }
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("slot", app.posId);
        if (options != null) {
            reward.put("customData", options.getCustomData());
            reward.put("userId", options.getUserId());
        }
        listener.onReward(reward);
    }

    public void close() {
        if (shownIn != null) {
            listener.onADClose();
        }
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
        app.setDownloadConfirmListener(confirmListener);
    }
}
