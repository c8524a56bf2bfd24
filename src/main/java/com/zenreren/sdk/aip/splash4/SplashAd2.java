/*
 * Runs a JD splash ad inside the SDK's AdContainer. load() adds a full-size ImageView to the inner
 * container and asks JD for a splash ad. SplashAdCallback stores the returned ad and fetches its
 * first image, ImageLoadCallback stores the bitmap, and SplashShowRunnable reports the load.
 * show() then binds the image once and registers the views with JD, whose
 * SplashInteractionListener drives exposure, clicks, countdown and dismissal. The static methods
 * let those helper classes reach fields and private notify methods. The clicked, skipEnabled and
 * shown flags are shared between these paths.
 */
package com.zenreren.sdk.aip.splash4;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.ad.sdk.JadAdNative;
import com.jd.ad.sdk.core.an.JadMaterialData;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.model.JadNativeSlot;
import com.sdk.api.R;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.AdContainer;
import com.zenreren.sdk.aip.core.ads.util.AdActivityUtil;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.aip.base.common.image.ImageLoadOptions;
import com.zenreren.sdk.aip.base.common.image.ImageLoader;
import com.zenreren.sdk.aip.base.common.image.ImageRequest;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAd2 extends BaseAdAdapter {

    public static final String TAG = "LLJDSHITAG";
    /**
     * In milliseconds; load() passes it to JD in seconds, so 5000 becomes a 5 s skip time.
     */
    public static final int DEFAULT_TIMEOUT = 5000;

    public int timeoutMillis = DEFAULT_TIMEOUT;
    public ViewGroup container;
    public SplashAdListener listener;
    public View skipView;
    /**
     * While true, a dismissal is also reported as a skip; a click or a countdown reaching 0 clears
     * it.
     */
    public boolean skipEnabled = true;
    public SplashRequest splashRequest;
    public AdContainer adContainer;
    public JadNativeAd nativeAd;
    public AtomicBoolean exposed = new AtomicBoolean();
    public AtomicBoolean dismissed = new AtomicBoolean();
    public Bitmap bitmap;
    public Activity activity;
    public ImageView imageView;
    /**
     * Set by SplashInteractionListener on a click; it decides whether a close or the final
     * countdown second triggers the dismissal.
     */
    public boolean clicked = false;
    /**
     * Makes show() bind the view only on its first call.
     */
    public boolean shown = false;

    /**
     * Setters return the value just stored, so callers can chain on it.
     */
    public static JadNativeAd setNativeAd(SplashAd2 splashAd, JadNativeAd jadNativeAd) {
        splashAd.nativeAd = jadNativeAd;
        return splashAd.nativeAd;
    }

    public static void onExposure(SplashAd2 splashAd) {
        splashAd.notifyExposure();
    }

    public static void onLoaded(SplashAd2 splashAd) {
        splashAd.notifyLoaded();
    }

    public static SplashAdListener getListener(SplashAd2 splashAd) {
        return splashAd.listener;
    }

    public static void onDismiss(SplashAd2 splashAd) {
        splashAd.notifyDismiss();
    }

    public static void onClick(SplashAd2 splashAd) {
        splashAd.notifyClick();
    }

    public static void loadImage(SplashAd2 splashAd) {
        splashAd.requestImage();
    }

    public static Bitmap setBitmap(SplashAd2 splashAd, Bitmap image) {
        splashAd.bitmap = image;
        return splashAd.bitmap;
    }

    public static void onError(SplashAd2 splashAd, ErrorInfo errorInfo) {
        splashAd.notifyError(errorInfo);
    }

    public static boolean setSkipEnabled(SplashAd2 splashAd, boolean enabled) {
        splashAd.skipEnabled = enabled;
        return splashAd.skipEnabled;
    }

    public static void onTick(SplashAd2 splashAd, long seconds, View skipView) {
        splashAd.notifyTick(seconds, skipView);
    }

    // 按广告容器尺寸加载第一张素材图片
    private void requestImage() {
        // The JD ad must hold at least one material item with at least one image, or get(0)
        // throws.
        JadMaterialData materialData = nativeAd.getDataList().get(0);
        ImageRequest request = ImageRequest.create(materialData.getAdImages().get(0),
                adContainer.getWidth(), adContainer.getHeight());
        ImageLoader.Holder.getInstance().load(request, ImageLoadOptions.DEFAULT, new ImageLoadCallback(this));
    }

    @Override
    public boolean load(final AdRequest request) {
        this.splashRequest = (SplashRequest) request;
        listener = (SplashAdListener) this.splashRequest.getListener();
        adContainer = (AdContainer) this.splashRequest.getAdContainer();
        // Both views are looked up inside the AdContainer that came with the request, so its
        // layout must contain these ids.
        container = adContainer.findViewById(R.id.clt_sdk_viewid_ad_container);
        skipView = adContainer.findViewById(R.id.clt_sdk_viewid_skip_ad_txt);
        activity = request.getActivity();

        imageView = new ImageView(activity);

        // The image view fills the inner container; the bitmap is set later in bindSplashView.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        String posId = request.getPosId();

        AdLogger.log(TAG, "POST TK");
        JadAdNative jadAdNative = JadAdNative.getInstance();
        int width = request.getWidth();
        // The requested width is treated as dp and turned into pixels before the image size is
        // built.
        width = AdActivityUtil.dpToPx(width);
        // Height keeps a 3:4 ratio, for example 1080 px wide gives 1080 / 0.75 = 1440 px high.
        final int height = (int) (width / 0.75);
        JadNativeSlot slot = new JadNativeSlot.Builder()
                .setPlacementId(posId)
                .setImageSize(width, height)
                .setSupportDeepLink(true)
                .setSkipTime(timeoutMillis / 1000)// 单位秒
                .build();
        jadAdNative.loadSplashAd(activity, slot, new SplashAdCallback(this));
        // Returns at once; success or failure arrives later through SplashAdCallback.
        return true;
    }

    private void notifyError(ErrorInfo errorInfo) {
        // The host listener is told first, then reportError records it.
        listener.onAdError(errorInfo);
        reportError(errorInfo);
    }

    @Override
    public boolean show(final ViewGroup view) {
        // The container is taken from the request, not from the field set in load().
        ViewGroup adContainer = splashRequest.getAdContainer();
        if (null != view && null != adContainer) {
            ViewParent parent = adContainer.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(adContainer);
            }
            AdLogger.log(TAG, "swadd adcainer");
            view.addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return show();
    }

    @Override
    public boolean show() {
        if (!shown) {
            shown = true;
            // Passes the fields, so the bitmap must already be set by ImageLoadCallback or binding
            // reports error 506.
            bindSplashView(bitmap, imageView, skipView);
        }
        return true;
    }

    private void notifyShow() {
        AdLogger.log(TAG, "onAdShow");
        listener.onAdShow();
        reportShow();
    }

    private void notifyClick() {
        listener.onAdClicked();
        reportClick();
    }

    private void notifyLoaded() {
        AdLogger.log(TAG, "onAdLoader");
        // Only listeners that extend SplashAdExtListener get load, tick and skip callbacks; all
        // listeners get error, show, click, exposure and dismiss.
        if (listener instanceof SplashAdExtListener) {
            SplashAdExtListener extListener = (SplashAdExtListener) listener;
            extListener.onAdLoaded(this);
        }
        reportLoaded(this);
    }

    private void notifyTick(long seconds, View skipView) {
        AdLogger.log(TAG, "onAdTick");
        // At 0 the countdown has run out, so the coming dismissal is not reported as a skip.
        if (seconds == 0) {
            skipEnabled = false;
        }
        if (skipView instanceof TextView) {
            AdLogger.log(TAG, "Tick round");
            final TextView textView = (TextView) skipView;
            // The skip button text is updated only if the skip view is a TextView.
            textView.setText(String.format("跳过 %ds", seconds));
        }

        if (listener instanceof SplashAdExtListener) {
            SplashAdExtListener extListener = (SplashAdExtListener) listener;
            // Seconds become milliseconds plus a 200 ms margin, for example 3 gives 3200.
            extListener.onAdTick(seconds * 1000 + 200);
        }
    }

    private void notifySkip() {
        AdLogger.log(TAG, "onAdSkip");
        if (listener instanceof SplashAdExtListener) {
            SplashAdExtListener extListener = (SplashAdExtListener) listener;
            extListener.onAdSkip();
        }
    }

    private void notifyDismiss() {
        AdLogger.log(TAG, "onAdDismiss");
        // The skip callback comes before onAdDismissed, and only while skipEnabled is still true.
        if (skipEnabled) {
            notifySkip();
        }
        listener.onAdDismissed();
        reportDismiss();
    }

    private void notifyExposure() {
        AdLogger.log(TAG, "onAdExposure");
        listener.onAdExposure();
        reportExposure();
    }


    private void bindSplashView(Bitmap bitmap, ImageView imageView, View skipView) {
        AdLogger.log(TAG, "bldslshvw etr");
        // Checks run in this order: no bitmap gives 506, a destroyed activity gives 505, an image
        // view that is not visible gives 505, and otherwise the ad is shown.
        if (null == bitmap) {
            notifyError(new ErrorInfo(506, "数据错误."));
        } else if (AdActivityUtil.isDestroyed(activity)) {
            notifyError(new ErrorInfo(505, "容器已销毁."));
        } else if (imageView.getVisibility() == View.VISIBLE) {
            AdLogger.log(TAG, "aiv = " + imageView.getWidth() + " , aih = " + imageView.getHeight());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.skipView.setAlpha(1.f);
            // onAdShow is sent before the bitmap is set and before JD registration.
            notifyShow();
            imageView.setImageBitmap(bitmap);

            final List<View> clickList = new ArrayList<>();
            // The whole AdContainer counts as the click area and the skip view as the close
            // control when registered with JD.
            clickList.add(adContainer);

            final List<View> closeList = new ArrayList<>();
            closeList.add(skipView);

            skipView.setVisibility(View.VISIBLE);
            // If there is no JD ad, the image is shown but no clicks, closes or countdown are
            // reported.
            if (nativeAd != null) {
                nativeAd.registerNativeView(activity,
                        adContainer,
                        clickList,
                        closeList,
                        new SplashInteractionListener(this, skipView));
            }
        } else {
            notifyError(new ErrorInfo(505, "容器不可见."));
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
