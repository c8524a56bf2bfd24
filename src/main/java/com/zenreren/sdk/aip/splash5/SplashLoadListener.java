/*
 * Receives the Ks splash load result for the SplashLoadTask that started the request, reaching the
 * adapter and the app listener through that task. Errors go to the app listener first, then to the
 * adapter's report.
 */
package com.zenreren.sdk.aip.splash5;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.aip.common.util.log.AdLogger;

public class SplashLoadListener implements KsLoadManager.SplashScreenAdListener {

    public final SplashLoadTask task;

    public SplashLoadListener(SplashLoadTask task) {
        this.task = task;
    }


    @Override
    public void onError(int code, String msg) {
        AdLogger.log(SplashAdapter.TAG, "onError code = %s,msg = %s", code, msg);
        ErrorInfo info = new ErrorInfo(code, msg);
        task.listener.onAdError(info);
        task.adapter.reportError(info);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {

        AdLogger.log(SplashAdapter.TAG, "onSplashAdLoad");
        // The ad is stored for every listener, so show() finds it; onAdLoaded goes only to an ext
        // listener. reportLoaded fires either way.
        SplashAdapter.setSplashAd(task.adapter, splashScreenAd);
        if (task.listener instanceof SplashAdExtListener) {

            ((SplashAdExtListener) task.listener).onAdLoaded(task.adapter);

        }
        task.adapter.reportLoaded(task.adapter);
    }

    /**
     * The ad count callback is ignored; only the load and error callbacks act.
     */
    @Override
    public void onRequestResult(int adNumber) {

    }
}
