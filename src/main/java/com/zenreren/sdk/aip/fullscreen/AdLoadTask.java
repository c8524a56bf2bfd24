/*
 * Runs a reward video load on the thread AdExecutor provides. It picks the current or the legacy
 * RewardVideoAd loader by SDK version. If that call throws any Throwable, it retries once with the
 * legacy loader, and it marks the ad running only when a loader call returns.
 */
package com.zenreren.sdk.aip.fullscreen;

import com.zenreren.sdk.aip.download.confirm.SdkVersions;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.RewardRequest;

/**
 * Executed through AdExecutor. running is set when the first load call or the legacy fallback
 * returns normally.
 */
public class AdLoadTask implements Runnable {
    public final RewardVideoAd rewardAd;
    public final AdRequest request;
    public AdLoadTask(RewardVideoAd rewardAd, AdRequest request) {
        this.rewardAd = rewardAd;
        this.request = request;
    }
    @Override public void run() {
        // This cast is outside the try, so a request that is not a RewardRequest throws out of run
        // and nothing is loaded.
        RewardRequest request = (RewardRequest) this.request;
        try {
            if (SdkVersions.getSdkVersion() >= SdkVersions.VERSION_4_132) {
                RewardVideoAd.invokeLoad(rewardAd,request);
            } else {
                RewardVideoAd.invokeLoadLegacy(rewardAd,request);
            }
            RewardVideoAd.setRunning(rewardAd,true);
        } catch (Throwable e) {
            e.printStackTrace();
            // 降级调用。
            try {
                RewardVideoAd.invokeLoadLegacy(rewardAd,request);
                // If the retry throws an Exception, it is printed and running stays false; an
                // Error from the retry propagates out of run.
                RewardVideoAd.setRunning(rewardAd,true);
            }catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }
}
