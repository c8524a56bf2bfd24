/*
 * Sets the contract for one CusApi ad source. Each direct load gets the source config, the
 * caller's listener and a request callback. Preload and showPreload pairs split fetching from
 * display, so the display can come later. Interstitial preloads are kept per ad location code in a
 * map that subclasses share, and the check, remove and show methods read it by that code. Events
 * are reported through reportEvent, which here only writes one debug log line.
 */
package com.zenreren.adsdk.core.ad.provider.cus;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.zenreren.adsdk.callback.IXzAdRequestCallback;
import com.zenreren.adsdk.callback.IXzBannerAdListener;
import com.zenreren.adsdk.callback.IXzFeedExpressAdListener;
import com.zenreren.adsdk.callback.IXzFeedNativeAdListener;
import com.zenreren.adsdk.callback.IXzInterstitialAdListener;
import com.zenreren.adsdk.callback.IXzPreloadFeedExpressAdListener;
import com.zenreren.adsdk.callback.IXzRewardVideoAdListener;
import com.zenreren.adsdk.callback.IXzSplashAdListener;
import com.zenreren.adsdk.entity.base.IXzFeedAd;
import com.zenreren.adsdk.net.response.AdSourceBean;
import com.zenreren.adsdk.utils.JkLogUtils;
import com.zenreren.cusad.model.ad.ICusXzInteractionAd;

import java.util.List;
import java.util.Map;

/**
 * CusApi广告提供者: every ad format it offers, the preloaded interstitials by ad location code, and
 * the event report.
 */
public abstract class AbsXzCusApiAdProvider {

    /**
     * 预加载的插屏广告, keyed by ad location code; created on the first preload.
     */
    protected Map<String, ICusXzInteractionAd> preloadInteractionAdMap;

    /**
     * Places the banner in container. The request outcome goes to callback, and later ad events go
     * to listener.
     */
    public abstract void loadBannerAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, ViewGroup container, IXzBannerAdListener listener, IXzAdRequestCallback callback);

    /**
     * IXzFeedExpressAdListener declares no methods, so callback is the only channel that reports
     * the outcome of this request.
     */
    public abstract void loadFeedExpressAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, ViewGroup container, IXzFeedExpressAdListener listener, IXzAdRequestCallback callback);

    /**
     * Full-screen video uses the same IXzRewardVideoAdListener as reward video.
     */
    public abstract void loadFullScreenVideoAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback);

    /**
     * The direct-load counterpart of preloadInteractionExpressAd. It takes an Activity and a
     * listener, where the preload takes only a Context.
     */
    public abstract void loadInteractionExpressAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzInterstitialAdListener listener, IXzAdRequestCallback callback);

    public abstract void loadRewardVideoAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback);

    public abstract void loadSplashAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, ViewGroup container, IXzSplashAdListener listener, IXzAdRequestCallback callback);

    /**
     * There is no container: native feed ads come back to listener as a List of IXzFeedAd, and the
     * caller renders them.
     */
    public abstract void loadFeedNativeAd(Context context, AdSourceBean.SourceInfoListBean adBean, IXzFeedNativeAdListener<List<IXzFeedAd>> listener, IXzAdRequestCallback callback);

    /**
     * Preloads take a Context and no listener. Only callback learns the outcome, and the matching
     * showPreload call displays the result later.
     */
    public abstract void preloadFeedExpressAd(Context context, AdSourceBean.SourceInfoListBean adBean, IXzAdRequestCallback callback);

    public abstract void preloadFullScreenVideoAd(Context context, AdSourceBean.SourceInfoListBean adBean, IXzAdRequestCallback callback);

    /**
     * Works with the check, show and remove methods that follow, which take the location code
     * explicitly as well as adBean.
     */
    public abstract void preloadInteractionExpressAd(Context context, AdSourceBean.SourceInfoListBean adBean, IXzAdRequestCallback callback);

    /**
     * Lets a caller learn whether an interstitial is preloaded for locationCode before it calls
     * showPreloadInteractionAd.
     */
    public abstract boolean checkHasPreloadInteractionAdByLocationCode(String locationCode, AdSourceBean.SourceInfoListBean adBean);

    public abstract void preloadRewardVideoAd(Context context, AdSourceBean.SourceInfoListBean adBean, IXzAdRequestCallback callback);

    /**
     * Takes the same locationCode and adBean pair as the check, so both address the same preloaded
     * entry.
     */
    public abstract void removeHasPreloadInteractionAdByLocationCode(String locationCode, AdSourceBean.SourceInfoListBean adBean);

    public abstract void showPreloadFeedExpressAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzPreloadFeedExpressAdListener listener);

    public abstract void showPreloadFullScreenVideo(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener);

    /**
     * This is the only preloaded show that takes locationCode, because interstitial preloads are
     * kept per location code.
     */
    public abstract void showPreloadInteractionAd(Activity activity, String locationCode, AdSourceBean.SourceInfoListBean adBean, IXzInterstitialAdListener listener);

    public abstract void showPreloadRewardVideo(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener);

    /**
     * 上报广告事件 (an ad that is never preloaded)
     */
    protected void reportEvent(String eventType, AdSourceBean.SourceInfoListBean adBean, long time, String action, String msg) {
        // Passes isPreload as false, so both overloads write the same line format.
        reportEvent(eventType, false, adBean, time, action, msg);
    }

    /**
     * 上报广告事件: logs one line with the event, the source's codeId and the message.
     */
    protected void reportEvent(String eventType, boolean isPreload, AdSourceBean.SourceInfoListBean adBean, long time, String action, String msg) {
        // adBean must not be null, because its codeId is always read. time is written as given,
        // with no unit conversion, and msg comes last. For example, eventType show, action load,
        // no preload, codeId 123, time 5 and msg ok give 上报事件:
        // show,load,preload=false,codeId=123,time=5,ok.
        JkLogUtils.d("上报事件: " + eventType + "," + action + ",preload=" + isPreload + ",codeId=" + adBean.getCodeId() + ",time=" + time + "," + msg);
    }
}
