/*
 * Adapts the CusXzAdManager ad SDK to the app's provider contract, served from one process-wide
 * instance. Each load method builds a CusXzAdSlot from the source bean's code id, the host package
 * name, an ad type string and a fixed pixel size. It then asks CusXzAdManager to load the ad and
 * turns the asynchronous SDK callbacks into IXzAdRequestCallback outcomes (requestSuccess or
 * requestFailed) and into events on the caller's listener, reporting shows and clicks through the
 * inherited reportEvent. Interstitials can also be preloaded into the inherited
 * preloadInteractionAdMap, keyed by location code, and later checked, shown or removed by that
 * code. Banner, splash, interstitial and native feed are served; requests for express feed,
 * full-screen video and reward video fail at once.
 */
package com.zenreren.adsdk.core.ad.provider.cus;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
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
import com.zenreren.adsdk.entity.impl.XzFeedNativeAdImpl;
import com.zenreren.adsdk.model.XzAdCallbackModel;
import com.zenreren.adsdk.net.response.AdSourceBean;
import com.zenreren.adsdk.utils.JkLogUtils;
import com.zenreren.adsdk.utils.XzAdError;
import com.zenreren.cusad.callback.ICusXzBannerAdListener;
import com.zenreren.cusad.callback.ICusXzFeedAdListener;
import com.zenreren.cusad.callback.ICusXzInteractionAdListener;
import com.zenreren.cusad.callback.ICusXzSplashAdListener;
import com.zenreren.cusad.core.impl.CusXzAdManager;
import com.zenreren.cusad.model.CusXzAdSlot;
import com.zenreren.cusad.model.ad.ICusXzBannerAd;
import com.zenreren.cusad.model.ad.ICusXzFeedAd;
import com.zenreren.cusad.model.ad.ICusXzInteractionAd;
import com.zenreren.cusad.model.ad.ICusXzSplashAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XzCusApiAdProvider extends AbsXzCusApiAdProvider {

    /**
     * 单例对象
     */
    public static XzCusApiAdProvider get() {
        // The instance is created when the nested holder class is first initialised, which happens
        // on the first call here. JVM class initialisation runs once, even with concurrent first
        // callers, so every call returns the same object.
        return XzCusApiAdProvider.XzCusApiAdProviderHolder.HOLDER;
    }

    public static class XzCusApiAdProviderHolder {
        public static final XzCusApiAdProvider HOLDER = new XzCusApiAdProvider();
    }

    /**
     * Private, so code outside this class can obtain the instance only through get().
     */
    private XzCusApiAdProvider() {

    }

    @Override
    public void loadBannerAd(final Activity activity, final AdSourceBean.SourceInfoListBean adBean, final ViewGroup container, final IXzBannerAdListener listener, final IXzAdRequestCallback callback) {
        // The banner slot asks for 640x100 and is the only slot built in this class that also
        // passes the manager's user-agent string.
        final CusXzAdSlot adSlot = new CusXzAdSlot.Builder()
                .setPosId(adBean.getCodeId())
                .setBundleName(activity.getPackageName())
                .setAdvType("BANNER")
                .setAdSize(new Pair<>(640, 100))
                .setUa(CusXzAdManager.get().getUA())
                .build();
        // The load is asynchronous: this method returns without waiting, and both callback and
        // listener are reached only from the SDK listener below.
        CusXzAdManager.get().loadBannerAd(activity, adSlot, new ICusXzBannerAdListener() {
            @Override
            public void onAdError(int code, String message) {
                JkLogUtils.d("请求CusApi Banner广告 onError: " + "code=" + code + ",msg=" + message);
                // Every error built in this class uses code 200000, so the error kinds differ only
                // by message. Here the message carries the code id plus the SDK's own code and
                // message, and the error's string form is what reaches requestFailed.
                XzAdError adError = new XzAdError(200000, "请求失败: [CusApi Banner广告>广告请求失败:codeId:" + adBean.getCodeId() + ",sdkError:code=" + code + ",msg=" + message + "]");
                if (callback != null) {
                    callback.requestFailed(adError.toString());
                }
            }

            @Override
            public void onAdLoaded(ICusXzBannerAd ad) {
                // A null ad on the loaded path becomes requestFailed without a reportEvent,
                // whereas a non-null ad with a null view below is also reported as ad_error.
                if (ad != null) {
                    // The interaction listener is attached before the view goes into the
                    // container, so it is already in place when the banner reaches the screen.
                    ad.setCusXzBannerAdInteractionListener(new ICusXzBannerAd.ICusXzBannerAdInteractionListener() {
                        @Override
                        public void onAdClose() {
                            JkLogUtils.d("请求CusApi Banner广告 onAdClose: ");
                            if (listener != null) {
                                listener.onAdClose();
                            }
                        }

                        @Override
                        public void onAdClick() {
                            JkLogUtils.d("请求CusApi Banner广告 onAdClick: ");
                            // The click is reported with a zero duration before the listener is
                            // told. Each event builds a fresh callback model from the bean's app
                            // id and code id.
                            reportEvent("sdk_banner", adBean, 0L, "ad_click", "广告点击: ");
                            if (listener != null) {
                                XzAdCallbackModel callbackModel = new XzAdCallbackModel("preferred", adBean.getAppId(), adBean.getCodeId());
                                listener.onAdClick(callbackModel);
                            }
                        }

                        @Override
                        public void onAdShow() {
                            JkLogUtils.d("请求CusApi Banner广告 onAdShow: ");
                            reportEvent("sdk_banner", adBean, 0L, "ad_show", "广告展示: ");
                            if (listener != null) {
                                XzAdCallbackModel callbackModel = new XzAdCallbackModel("preferred", adBean.getAppId(), adBean.getCodeId());
                                listener.onAdShow(callbackModel);
                            }
                        }
                    });
                    View adView = ad.getAdView();
                    if (adView != null) {
                        // Success is reported only when there is a view to attach; a null view
                        // reaches the callback as requestFailed alone.
                        if (callback != null) {
                            callback.requestSuccess();
                        }
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        // Clearing the container first makes a reload replace the previous banner
                        // instead of stacking views. container is dereferenced without a null
                        // check, so it must be non-null here.
                        container.removeAllViews();
                        container.addView(adView);
                    } else {
                        JkLogUtils.d("请求CusApi Banner广告 失败: " + "广告请求成功了,但是广告View为空");
                        XzAdError adError = new XzAdError(200000, "广告错误: [CusApi Banner广告>广告请求成功了,但是广告View为空]");
                        // Only this null-view case is also sent through reportEvent; the null-ad
                        // and SDK-error branches go to the callback alone.
                        reportEvent("sdk_banner", adBean, 0L, "ad_error", adError.toString());
                        if (callback != null) {
                            callback.requestFailed(adError.toString());
                        }
                    }
                } else {
                    JkLogUtils.d("请求CusApi Banner广告 失败: " + "广告请求成功了,但是广告返回为空");
                    XzAdError adError = new XzAdError(200000, "广告错误: [CusApi Banner广告>广告请求成功codeId:" + adBean.getCodeId() + ",sdkError:广告返回为空]");
                    if (callback != null) {
                        callback.requestFailed(adError.toString());
                    }
                }
            }
        });
    }

    @Override
    public void loadFeedExpressAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, ViewGroup container, IXzFeedExpressAdListener listener, IXzAdRequestCallback callback) {
        // Express feed ads are not offered by this adapter. The failure is delivered
        // synchronously, before the method returns, and the listener is never called.
        if (callback != null) {
            callback.requestFailed("不支持信息流模板广告");
        }
    }


    @Override
    public void loadFullScreenVideoAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback) {
        // Full-screen video fails synchronously through the callback; the listener is left
        // untouched.
        if (callback != null) {
            callback.requestFailed("不支持全屏视频");
        }
    }

    @Override
    public void loadInteractionExpressAd(final Activity activity, final AdSourceBean.SourceInfoListBean adBean, final IXzInterstitialAdListener listener, final IXzAdRequestCallback callback) {
        // The interstitial slot asks for 300x480 without a user-agent, the same slot shape
        // preloadInteractionExpressAd builds.
        final CusXzAdSlot adSlot = new CusXzAdSlot.Builder()
                .setPosId(adBean.getCodeId())
                .setBundleName(activity.getPackageName())
                .setAdvType("INTERSTITIAL")
                .setAdSize(new Pair<>(300, 480))
                .build();
        CusXzAdManager.get().loadInteractionAd(activity, adSlot, new ICusXzInteractionAdListener() {
            @Override
            public void onAdError(int code, String message) {
                JkLogUtils.d("请求快手插屏广告 onError: " + "code=" + code + ",msg=" + message);
                XzAdError adError = new XzAdError(200000, "请求失败: [请求CusApi插屏广告>广告请求失败codeId:" + adBean.getCodeId() + ",sdkError:code=" + code + ",msg=" + message + "]");
                if (callback != null) {
                    callback.requestFailed(adError.toString());
                }
            }

            @Override
            public void onAdLoaded(ICusXzInteractionAd ad) {
                // On this direct path, requestSuccess and onAdLoaded come first, and only then is
                // the interaction listener set and the ad shown on the given activity. Show and
                // click events therefore always follow onAdLoaded.
                if (ad != null) {
                    if (callback != null) {
                        callback.requestSuccess();
                    }
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    ad.setCusXzInteractionAdInteractionListener(new ICusXzInteractionAd.ICusXzInteractionAdInteractionListener() {
                        @Override
                        public void onAdClose() {
                            JkLogUtils.d("请求CusApi插屏广告 onAdClose: ");
                            if (listener != null) {
                                listener.onAdClose();
                            }
                        }

                        @Override
                        public void onAdClick() {
                            JkLogUtils.d("请求CusApi插屏广告 onAdClicked: ");
                            // The direct path passes false as the extra reportEvent argument,
                            // while showPreloadInteractionAd passes true for the same event names.
                            reportEvent("sdk_interstitial", false, adBean, 0L, "ad_click", "广告点击: ");
                            if (listener != null) {
                                XzAdCallbackModel callbackModel = new XzAdCallbackModel("preferred", adBean.getAppId(), adBean.getCodeId());
                                listener.onAdClick(callbackModel);
                            }
                        }

                        @Override
                        public void onAdShow() {
                            JkLogUtils.d("请求CusApi插屏广告 onAdShow: ");
                            reportEvent("sdk_interstitial", false, adBean, 0L, "ad_show", "广告展示: ");
                            if (listener != null) {
                                XzAdCallbackModel callbackModel = new XzAdCallbackModel("preferred", adBean.getAppId(), adBean.getCodeId());
                                listener.onAdShow(callbackModel);
                            }
                        }
                    });
                    // The ad is shown as soon as it loads; nothing is stored, unlike the preload
                    // path.
                    ad.showAd(activity);
                } else {
                    // A null ad gives only requestFailed; the listener hears nothing on this
                    // branch.
                    XzAdError adError = new XzAdError(200000, "请求失败: [请求CusApi插屏广告>广告请求成功codeId:" + adBean.getCodeId() + ",sdkError:返回广告对象为空]");
                    if (callback != null) {
                        callback.requestFailed(adError.toString());
                    }
                }
            }
        });
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener, IXzAdRequestCallback callback) {
        // Reward video is not offered here and fails before the method returns.
        if (callback != null) {
            callback.requestFailed("不支持激励视频");
        }
    }

    @Override
    public void loadSplashAd(final Activity activity, final AdSourceBean.SourceInfoListBean adBean, final ViewGroup container, final IXzSplashAdListener listener, final IXzAdRequestCallback callback) {
        // The splash slot asks for 1080x1920 without a user-agent.
        final CusXzAdSlot adSlot = new CusXzAdSlot.Builder()
                .setPosId(adBean.getCodeId())
                .setBundleName(activity.getPackageName())
                .setAdvType("SPLASH")
                .setAdSize(new Pair<>(1080, 1920))
                .build();
        CusXzAdManager.get().loadSplashAd(activity, adSlot, new ICusXzSplashAdListener() {
            @Override
            public void onAdError(int code, String message) {
                JkLogUtils.d("请求快手开屏广告 onError: ");
                XzAdError adError = new XzAdError(200000, "请求失败: [CusApi开屏广告>广告请求失败codeId:" + adBean.getCodeId() + ",sdkError:code=" + code + ",msg=" + message + "]");
                if (callback != null) {
                    callback.requestFailed(adError.toString());
                }
            }

            @Override
            public void onAdLoaded(ICusXzSplashAd ad) {
                if (ad != null) {
                    // Unlike the banner path, onAdLoaded fires before the view is checked. With a
                    // null view the listener still gets onAdLoaded while the callback gets
                    // requestFailed.
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    ad.setCusXzSplashAdInteractionListener(new ICusXzSplashAd.ICusXzSplashAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            JkLogUtils.d("请求CusApi开屏广告 onAdShow: ");
                            reportEvent("sdk_splash", adBean, 0L, "ad_show", "广告展示: ");
                            if (listener != null) {
                                XzAdCallbackModel callbackModel = new XzAdCallbackModel("preferred", adBean.getAppId(), adBean.getCodeId());
                                listener.onAdShow(callbackModel);
                            }
                        }

                        @Override
                        public void onAdDismissed() {
                            JkLogUtils.d("请求CusApi开屏广告 onAdDismissed: ");
                            if (listener != null) {
                                listener.onAdClose();
                            }
                        }

                        @Override
                        public void onAdClick() {
                            JkLogUtils.d("请求CusApi开屏广告 onAdClick: ");
                            reportEvent("sdk_splash", adBean, 0L, "ad_click", "广告点击: ");
                            if (listener != null) {
                                XzAdCallbackModel callbackModel = new XzAdCallbackModel("preferred", adBean.getAppId(), adBean.getCodeId());
                                listener.onAdClick(callbackModel);
                            }
                        }

                        @Override
                        public void onAdSkip() {
                            // A skip is forwarded as onAdSkip only; this handler does not turn it
                            // into onAdClose.
                            JkLogUtils.d("请求CusApi开屏广告 onSkippedAd: ");
                            if (listener != null) {
                                listener.onAdSkip();
                            }
                        }
                    });
                    View adView = ad.getAdView();
                    if (adView != null) {
                        // As on the banner path, success is reported only when there is a view to
                        // attach.
                        if (callback != null) {
                            callback.requestSuccess();
                        }
                        // As with the banner, the container is emptied first and must be non-null.
                        container.removeAllViews();
                        container.addView(adView);
                    } else {
                        // The message includes the container's string form, and no reportEvent is
                        // made on this branch.
                        XzAdError adError = new XzAdError(200000, "广告错误: [CusApi开屏广告>广告请求成功codeId:" + adBean.getCodeId() + ",appError:广告View为空?container:" + container + "]");
                        if (callback != null) {
                            callback.requestFailed(adError.toString());
                        }
                    }
                } else {
                    XzAdError adError = new XzAdError(200000, "广告错误: [CusApi开屏广告>广告请求成功codeId:" + adBean.getCodeId() + ",sdkError:广告数据为空]");
                    if (callback != null) {
                        callback.requestFailed(adError.toString());
                    }
                }
            }
        });
    }


    @Override
    public void loadFeedNativeAd(Context context, AdSourceBean.SourceInfoListBean adBean, final IXzFeedNativeAdListener<List<IXzFeedAd>> listener, final IXzAdRequestCallback callback) {

        // The native feed slot asks for 640x360 and needs only a Context, so it can be loaded
        // without an Activity.
        final CusXzAdSlot adSlot = new CusXzAdSlot.Builder()
                .setPosId(adBean.getCodeId())
                .setBundleName(context.getPackageName())
                .setAdvType("FEED_NATIVE")
                .setAdSize(new Pair<>(640,360))
                .build();
        CusXzAdManager.get().loadFeedAd(context, adSlot, new ICusXzFeedAdListener() {
            @Override
            public void onAdError(int code, String message) {
                JkLogUtils.d("请求CusApi信息流自渲染广告 onError: " + "code=" + code + ",msg=" + message);
                XzAdError adError = new XzAdError(200000, "请求失败: [CusApi信息流自渲染广告>广告请求失败codeId:" + adBean.getCodeId() + ",sdkError:code=" + code + ",msg=" + message + "]");
                if (callback != null) {
                    callback.requestFailed(adError.toString());
                }
            }

            @Override
            public void onAdLoaded(ICusXzFeedAd ad) {
                if (ad != null){
                    // The SDK hands back a single ad. It is wrapped together with the source bean
                    // under the "preferred" label and put into a list of exactly one element to
                    // fit the list-typed listener.
                    List<IXzFeedAd> xzFeedAdList = new ArrayList<>();
                    XzFeedNativeAdImpl feedNativeAd = new XzFeedNativeAdImpl("preferred",adBean,ad);
                    xzFeedAdList.add(feedNativeAd);
                    // The listener receives the list before the callback hears requestSuccess. No
                    // reportEvent is made here, and show and click handling is left to the wrapper
                    // object.
                    if (listener != null) {
                        listener.onAdLoaded(xzFeedAdList);
                    }
                    if (callback != null){
                        callback.requestSuccess();
                    }
                }else {
                    // A null ad fails through the callback only; the listener never receives an
                    // empty list.
                    XzAdError adError = new XzAdError(200000, "请求失败: [CusApi信息流自渲染广告>广告请求成功codeId:" + adBean.getCodeId() + ",sdkError:广告返回数据为空]");
                    if (callback != null) {
                        callback.requestFailed(adError.toString());
                    }
                }
            }
        });
    }

    @Override
    public void preloadFeedExpressAd(Context context, AdSourceBean.SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        // Preloading express feed fails synchronously through the callback.
        if (callback != null) {
            callback.requestFailed("不支持信息流模板广告");
        }
    }

    @Override
    public void preloadFullScreenVideoAd(Context context, AdSourceBean.SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        // Full-screen video preloading fails synchronously through the callback.
        if (callback != null) {
            callback.requestFailed("不支持全屏视频预加载");
        }
    }

    @Override
    public void preloadInteractionExpressAd(Context context, final AdSourceBean.SourceInfoListBean adBean, final IXzAdRequestCallback callback) {
        // This slot is identical to the direct interstitial slot, so a preloaded ad matches what
        // loadInteractionExpressAd would fetch.
        final CusXzAdSlot adSlot = new CusXzAdSlot.Builder()
                .setPosId(adBean.getCodeId())
                .setBundleName(context.getPackageName())
                .setAdvType("INTERSTITIAL")
                .setAdSize(new Pair<>(300, 480))
                .build();
        // Only a Context is needed to load; the activity that shows the ad is supplied later to
        // showPreloadInteractionAd.
        CusXzAdManager.get().loadInteractionAd(context, adSlot, new ICusXzInteractionAdListener() {
            @Override
            public void onAdError(int code, String message) {
                JkLogUtils.d("请求快手预加载插屏广告 onError: " + "code=" + code + ",msg=" + message);
                XzAdError adError = new XzAdError(200000, "请求失败: [CusApi插屏预加载广告>广告请求失败codeId:" + adBean.getCodeId() + ",sdkError:code=" + code + ",msg=" + message + "]");
                if (callback != null) {
                    callback.requestFailed(adError.toString());
                }
            }

            @Override
            public void onAdLoaded(ICusXzInteractionAd ad) {
                if (ad != null) {
                    // The inherited map is created lazily on the first successful preload, so the
                    // check, show and remove methods all guard against null.
                    if (preloadInteractionAdMap == null) {
                        preloadInteractionAdMap = new HashMap<>();
                    }
                    // The key is the bean's location code, not its code id. A second preload for
                    // the same location replaces the stored ad (for example, two preloads for
                    // location "A" leave one entry, the newer ad).
                    preloadInteractionAdMap.put(adBean.getAdLocationCode(), ad);
                    JkLogUtils.d("请求CusApi插屏预加载广告 保存Map:size=" + preloadInteractionAdMap.size());
                    // Success here only means the ad was stored. Nothing is shown and no listener
                    // exists on this path.
                    if (callback != null) {
                        callback.requestSuccess();
                    }
                } else {
                    XzAdError adError = new XzAdError(200000, "广告错误: [CusApi插屏预加载广告>广告请求成功codeId:" + adBean.getCodeId() + ",sdkError:但是广告返回数据为空]");
                    if (callback != null) {
                        callback.requestFailed(adError.toString());
                    }
                }
            }
        });
    }

    @Override
    public boolean checkHasPreloadInteractionAdByLocationCode(String locationCode, AdSourceBean.SourceInfoListBean adBean) {
        // A null or empty map means nothing was preloaded, so the answer is false. Otherwise the
        // answer is whether an ad is stored under locationCode: after a preload for "A", checking
        // "A" gives true and checking "B" gives false.
        if (preloadInteractionAdMap != null && preloadInteractionAdMap.size() > 0) {
            return preloadInteractionAdMap.get(locationCode) != null;
        } else {
            return false;
        }
    }

    @Override
    public void preloadRewardVideoAd(Context context, AdSourceBean.SourceInfoListBean adBean, IXzAdRequestCallback callback) {
        // Reward video preloading fails synchronously through the callback.
        if (callback != null) {
            callback.requestFailed("不支持激励视频预加载");
        }
    }

    @Override
    public void removeHasPreloadInteractionAdByLocationCode(String locationCode, AdSourceBean.SourceInfoListBean adBean) {
        // Removing is a no-op when the map is null, empty or lacks the key, so it can be called
        // without first checking.
        if (preloadInteractionAdMap != null && preloadInteractionAdMap.size() > 0 && preloadInteractionAdMap.containsKey(locationCode)) {
            preloadInteractionAdMap.remove(locationCode);
        }
    }

    @Override
    public void showPreloadFeedExpressAd(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzPreloadFeedExpressAdListener listener) {
        // Showing a preloaded express feed reports onAdError at once.
        if (listener != null) {
            listener.onAdError("不支持信息流模板广告");
        }
    }

    @Override
    public void showPreloadFullScreenVideo(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener) {
        // Showing a preloaded full-screen video reports onAdError at once.
        if (listener != null) {
            listener.onAdError("不支持全屏视频预加载");
        }
    }

    /**
     * 展现预加载的插屏广告
     */
    @Override
    public void showPreloadInteractionAd(final Activity activity, final String locationCode, final AdSourceBean.SourceInfoListBean adBean, final IXzInterstitialAdListener listener) {
        // With a null or empty map this method returns without calling the listener at all. Only a
        // map that has entries but none for locationCode leads to onAdError.
        if (preloadInteractionAdMap != null && preloadInteractionAdMap.size() > 0) {
            ICusXzInteractionAd interactionAd = preloadInteractionAdMap.get(locationCode);
            if (interactionAd != null) {
                // Events from the stored ad report with true as the extra reportEvent argument,
                // the counterpart of the direct path's false.
                interactionAd.setCusXzInteractionAdInteractionListener(new ICusXzInteractionAd.ICusXzInteractionAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        JkLogUtils.d("请求CusApi预加载插屏广告 onAdShow: ");
                        reportEvent("sdk_interstitial", true, adBean, 0L, "ad_show", "广告展示: ");
                        if (listener != null) {
                            XzAdCallbackModel callbackModel = new XzAdCallbackModel("preferred", adBean.getAppId(), adBean.getCodeId());
                            listener.onAdShow(callbackModel);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        JkLogUtils.d("请求CusApi预加载插屏广告 onAdClose: ");
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        JkLogUtils.d("请求CusApi预加载插屏广告 onAdClick: ");
                        reportEvent("sdk_interstitial", true, adBean, 0L, "ad_click", "广告点击: ");
                        if (listener != null) {
                            XzAdCallbackModel callbackModel = new XzAdCallbackModel("preferred", adBean.getAppId(), adBean.getCodeId());
                            listener.onAdClick(callbackModel);
                        }
                    }
                });
                // The ad is shown before listener.onAdLoaded is called, the reverse of the direct
                // path's order. The entry stays in the map after showing;
                // removeHasPreloadInteractionAdByLocationCode is what deletes it.
                interactionAd.showAd(activity);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            } else {
                JkLogUtils.d("广告请求成功,但是预加载广告对象为空");
                XzAdError adError = new XzAdError(200000, "广告错误: [CusApi插屏预加载广告>广告请求成功,但是预加载广告对象为空]");
                // A missing ad for this location is reported as ad_error and then passed to the
                // listener as onAdError.
                reportEvent("sdk_interstitial", true, adBean, 0L, "ad_error", adError.toString());
                if (listener != null) {
                    listener.onAdError(adError.toString());
                }
            }
        }

    }

    @Override
    public void showPreloadRewardVideo(Activity activity, AdSourceBean.SourceInfoListBean adBean, IXzRewardVideoAdListener listener) {
        // Showing a preloaded reward video reports onAdError at once.
        if (listener != null) {
            listener.onAdError("不支持激励视频预加载");
        }
    }

}
