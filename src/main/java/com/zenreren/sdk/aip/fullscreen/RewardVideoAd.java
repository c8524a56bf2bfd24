/*
 * Adapts the GDT reward video ad. load only queues an AdLoadTask on AdExecutor and returns true at
 * once; the task builds the SDK ad through loadReward or loadRewardLegacy, attaches server-side
 * verification and calls loadAD. The task sets running once a loader returns, and show succeeds
 * only while running is true and rewardVideoAd is set. The inner RewardVideoListener forwards SDK
 * callbacks to the adapter's reporting and to the client's RewardVideoAdListener, reports loaded
 * to the client once, and fits the SDK activity's decor view when the ad shows. The static helpers
 * are the entry points AdLoadTask and the listener call.
 */
package com.zenreren.sdk.aip.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.zenreren.sdk.aip.adimpl.RequestHandlerFactory;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmRegistrar;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.RewardRequest;
import com.zenreren.sdk.aip.core.ads.ViewUtils;
import com.zenreren.sdk.aip.core.ads.util.AdActivityUtil;
import com.zenreren.sdk.aip.support.util.app.ActivityTracker;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.VerificationData;
import com.zenreren.sdk.api.video.RewardVideoAdListener;

import java.util.Map;

public class RewardVideoAd extends BaseAdAdapter {
    public static final String TAG = "LLGTRRDVEOHERIPL";
    public RewardVideoAD rewardVideoAd;
    public RewardRequest request;
    /**
     * Set by AdLoadTask, not by load, so show returns false until the task's loader call has
     * returned.
     */
    public boolean running = false;

    public RewardVideoAd() {
    }

    /**
     * 不同版本加载逻辑适配
     * @param request 请求对象
     * @throws Exception 异常处理
     */
    private void loadReward(RewardRequest request) throws Exception {
        // Any Exception is caught here and reported as a load error. Only Errors, such as a missing
        // constructor on an older SDK, reach AdLoadTask and trigger its legacy fallback.
        try {
            AdLogger.log(TAG,"LWHVSION ETR");
            this.request = request;
            Context context = request.getContext();
            // Only this path passes applyMaxRatio to the SDK constructor; the legacy path uses the
            // constructor without it.
            boolean applyMaxRatio = request.isApplyMaxRatio();
            AdLogger.log(TAG,"LWHVSION ETR context = " + context);
            rewardVideoAd =
                    new RewardVideoAD(context, request.getAppId(),
                            request.getPosId(),
                            new RewardVideoListener(this, request),applyMaxRatio);
            applyVerification(rewardVideoAd,request.getVerificationData());
            rewardVideoAd.loadAD();
        } catch (Exception exp) {
            exp.printStackTrace();
            // The exception's string form becomes the message under the adapter's generic
            // ERROR_LOAD code; the adapter is told before the client.
            ErrorInfo info = new ErrorInfo(RequestHandlerFactory.ERROR_LOAD, String.valueOf(exp));
            reportError(info);
            ((RewardVideoAdListener) request.getListener()).onAdError(info);
        }
    }

    /**
     * Same steps as loadReward without applyMaxRatio. AdLoadTask runs it for SDKs below 4.132, and
     * as the fallback when the newer path throws.
     */
    private void loadRewardLegacy(RewardRequest request) throws Exception {
        try {
            AdLogger.log(TAG,"LWLVSION ETR");
            this.request = request;
            Context context = request.getContext();
            rewardVideoAd =
                    new RewardVideoAD(context, request.getAppId(),
                            request.getPosId(),
                            new RewardVideoListener(this, request));
            applyVerification(rewardVideoAd,request.getVerificationData());
            rewardVideoAd.loadAD();
        } catch (Exception exp) {
            exp.printStackTrace();
            ErrorInfo info = new ErrorInfo(RequestHandlerFactory.ERROR_LOAD, String.valueOf(exp));
            reportError(info);
            ((RewardVideoAdListener) request.getListener()).onAdError(info);
        }
    }

    @Override
    public boolean load(AdRequest request) {
        // Returns true as soon as the task is queued. Success or failure arrives later through the
        // listener, and show stays false until the task sets running.
        AdExecutor.execute(new AdLoadTask(this,request));
        return true;
    }

    private void applyVerification(RewardVideoAD rewardVideoAd, VerificationData verification) {
        // Without verification data, the ad gets no server-side verification options.
        if(verification == null) {
            return;
        }
        try {
            // Custom data and user id are read under fixed keys. Any Exception while reading or
            // setting them is logged, and the load goes on without verification.
            rewardVideoAd.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setCustomData(verification.getString("key.CUSTOM_DATA"))
                    .setUserId(verification.getString("key.USER_ID")).build());
        } catch (Exception e) {
            AdLogger.log(TAG,"SSSVOPTION EXP");
        }
    }

    @Override
    public boolean show(Activity activity) {
        AdLogger.logFormat(TAG,"SWH2");
        return showRewardAd(activity);
    }

    @Override
    public boolean show() {
        AdLogger.logFormat(TAG,"SWH");
        // request is assigned inside the loader, so this needs a load task to have run first, or
        // it dereferences null.
        return showRewardAd(request.getActivity());
    }

    private boolean showRewardAd(Activity activity) {
        AdLogger.logFormat(TAG,"SWAD-SP1 id = " + android.os.Process.myPid());
        // Example: the first call after a load shows the ad and clears rewardVideoAd, so a second
        // call returns false until another load. A call where hasShown is already true returns
        // true without showing anything.
        if (running && rewardVideoAd != null) {
            AdLogger.log(TAG,"RWADHASSWN = " + rewardVideoAd.hasShown() + " , tid = " + Thread.currentThread().getId() + ", classloader = "+RewardVideoAd.class.getClassLoader());
            if (!rewardVideoAd.hasShown()) {
                AdLogger.log(TAG,"SWADSSWN");
                rewardVideoAd.showAD(activity);
                rewardVideoAd = null;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }

    public static RewardVideoAD getRewardVideoAd(RewardVideoAd rewardVideoAd) {
        return rewardVideoAd.rewardVideoAd;
    }

    public static boolean setRunning(RewardVideoAd ad, boolean running) {
        ad.running = running;
        return running;
    }

    private void adjustDecorView() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // Acts only when the foreground activity's class name starts with com.qq.e.ads and
        // AdActivityUtil does not mark it to be skipped; the decor view is cast to FrameLayout.
        if (activity != null && activity.getClass().getName().startsWith("com.qq.e.ads")) {
            if (AdActivityUtil.shouldSkip(activity)) {
                return;
            }
            ViewUtils.fitDecorView((FrameLayout) activity.getWindow().getDecorView());
        }
    }

    public static void adjustLayout(RewardVideoAd rewardVideoAd) {
        rewardVideoAd.adjustDecorView();
    }

    public static void invokeLoadLegacy(RewardVideoAd rewardVideoAd, RewardRequest request) throws Exception {
        rewardVideoAd.loadRewardLegacy(request);
    }


    public static void invokeLoad(RewardVideoAd rewardVideoAd, RewardRequest request) throws Exception{
        rewardVideoAd.loadReward(request);
    }

    /**
     * Inner class: the report* calls go to the enclosing adapter, and the loaders pass that same
     * adapter in as rewardVideoAd.
     */
    public class RewardVideoListener implements RewardVideoADListener {
        public RewardRequest request;
        public RewardVideoAdListener listener;
        public RewardVideoAd rewardVideoAd;
        /**
         * Each loader call creates a new listener, so the client's onAdLoaded fires at most once
         * per load. Example: if onVideoCached comes before onADLoad, the client is told at
         * caching, and onADLoad then only calls reportLoaded.
         */
        public boolean loaded = false;

        public RewardVideoListener(RewardVideoAd rewardVideoAd, RewardRequest request) {
            this.rewardVideoAd = rewardVideoAd;
            this.request = request;
            listener = (RewardVideoAdListener) request.getListener();
        }

        /**
         * 只通知一次加载成功
         */
        private void notifyLoaded() {
            // Both onADLoad and onVideoCached call this; whichever comes first reports loaded.
            // reportLoaded still runs on every onADLoad.
            if (!loaded) {
                new DownloadConfirmRegistrar().registerConfirmListener(request, getRewardVideoAd(rewardVideoAd));
                listener.onAdLoaded(rewardVideoAd);
                loaded = true;
            }
        }

        @Override
        public void onADClick() {
            reportClick();
            listener.onAdClicked();
        }

        @Override
        public void onADClose() {
            reportDismiss();
            listener.onAdDismissed();
        }

        @Override
        public void onADExpose() {
            reportExposure();
            listener.onAdExposure();
        }

        @Override
        public void onADLoad() {
            new DownloadConfirmRegistrar().registerConfirmListener(request, getRewardVideoAd(RewardVideoAd.this));
            reportLoaded(rewardVideoAd);
            notifyLoaded();
        }

        @Override
        public void onADShow() {
            new DownloadConfirmRegistrar().registerConfirmListener(request, getRewardVideoAd(RewardVideoAd.this));
            // Fits the decor view of whichever activity is in front when the SDK reports the show.
            adjustLayout(RewardVideoAd.this);
            reportShow();
            listener.onAdShow();
        }

        @Override
        public void onError(AdError adError) {
            ErrorInfo info = new ErrorInfo(adError.getErrorCode(), adError.getErrorMsg());
            reportError(info);
            listener.onAdError(info);
        }

        @Override
        public void onReward(Map<String, Object> map) {
            AdLogger.logFormat(TAG,"onReward");
            // The SDK's map goes to the client as it is; triggerReward passes null.
            listener.onReward(map);
        }

        @Override
        public void onVideoCached() {
            AdLogger.logFormat(TAG,"onVideoCached");
            listener.onAdVideoCached();
            notifyLoaded();
        }

        @Override
        public void onVideoComplete() {
            reportVideoComplete();
            listener.onAdVideoCompleted();
        }

        /**
         * Sends a reward to the client with a null map without any SDK callback; the adapter
         * reports nothing.
         */
        public void triggerReward() {
            onReward(null);
        }
    }
}
