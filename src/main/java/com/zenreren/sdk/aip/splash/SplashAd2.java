/*
 * Drives one splash ad from loaded data to display and dismissal. load builds the ad layout in the
 * request's container and starts an image download. SplashImageListener stores the bitmap, sets
 * shown and reports loading. show then posts ImageApplyTask, whose showBitmap binds clicks, sets
 * the image and calls setupView. setupView fires show and exposure events, places the skip view
 * and starts a TickTimer. Static helpers let the listener and task classes reach private members.
 * Each app-listener event is mirrored by a report to the adapter callback when one is set.
 */
package com.zenreren.sdk.aip.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.AdContainer;
import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.aip.core.AdSdkConfig;
import com.zenreren.sdk.aip.core.ExposureHelper;
import com.zenreren.sdk.aip.core.ads.AdData;
import com.zenreren.sdk.aip.core.ads.ClickBinder;
import com.zenreren.sdk.aip.core.ads.ClickReporter;
import com.zenreren.sdk.aip.core.ads.ExposureUtil;
import com.zenreren.sdk.aip.core.ads.ViewUtils;
import com.zenreren.sdk.aip.core.ads.util.AdActivityUtil;
import com.zenreren.sdk.aip.core.ads.util.TickTimer;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.aip.base.common.image.ImageLoadOptions;
import com.zenreren.sdk.aip.base.common.image.ImageLoader;
import com.zenreren.sdk.aip.base.common.image.ImageRequest;
import com.zenreren.sdk.api.AdBundle;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.splash.SplashAdExtListener;
import com.zenreren.sdk.api.splash.SplashAdListener;

public class SplashAd2 implements AdInterface {

    public static final String TAG = "AISLSHHDLE";
    public Activity activity;
    /**
     * Adapter that receives report calls alongside listener events; every use checks it for null
     * first.
     */
    public BaseAdAdapter callback;
    public AdData.AdItem adItem;
    public AdContainer adContainer;
    /**
     * Skip/countdown view chosen in setupView: either the layout's view 100002 or the request's
     * cached view.
     */
    public View adView;
    public AdData adData;
    /**
     * Same object as adContainer once load has built the layout; showAd passes it as the view
     * setupView searches by id.
     */
    public View containerView;
    public Bitmap bitmap;
    public ImageView imageView;
    /**
     * Becomes true only after a non-null bitmap arrives, and show() displays nothing until then.
     */
    public boolean shown = false;
    public SplashAdListener listener;
    public String imageUrl;
    public SplashRequest splashRequest;
    public ClickReporter clickReporter = new ClickReporter();

    public SplashAd2() {
        super();
    }

    /**
     * These static accessors let the helper classes in this package reach private state and
     * methods through a plain SplashAd2 reference.
     */
    public static SplashAdListener getListener(SplashAd2 splash) {
        return splash.listener;
    }

    public static ClickReporter getClickReporter(SplashAd2 splash) {
        return splash.clickReporter;
    }

    public static void notifySkip(SplashAd2 splash) {
        splash.notifySkip();
    }

    public static void notifyLoaded(SplashAd2 splash) {
        splash.notifyLoaded();
    }

    public static void cancelCountdown(SplashAd2 splash) {
        splash.cancelCountdown();
    }

    public static void notifyClicked(SplashAd2 splash) {
        splash.notifyClicked();
    }

    public static AdData getAdData(SplashAd2 splash) {
        return splash.adData;
    }

    public static void notifyDismissed(SplashAd2 splash) {
        splash.notifyDismissed();
    }

    @Override
    public boolean show() {
        // Returns false before the image has loaded, so calling show earlier than the loaded
        // notification displays nothing.
        if (shown) {
            showAd();
            return true;
        }
        return false;
    }

    /**
     * Returns the value passed in, not a previous value.
     */
    public static boolean setShown(SplashAd2 splash, boolean shown) {
        splash.shown = shown;
        return shown;
    }

    private void showImage(Bitmap bitmap, ImageView imageView, ViewGroup container, View view, TextView textView) {
        AdLogger.log(TAG, "swad-sp1");
        AdExecutor.getHandler().post(new ImageApplyTask(this, bitmap, imageView, container, view, textView));
    }

    private void notifyClicked() {
        listener.onAdClicked();
        if (callback != null) {
            callback.reportClick();
        }
    }

    private void notifyDismissed() {
        listener.onAdDismissed();
        if (callback != null) {
            callback.reportDismiss();
        }
    }

    private void notifyExposed() {
        // Exposure data is collected from the ad container and reported with the ad data before
        // the listener and adapter hear of the exposure.
        clickReporter.report(adData, ExposureUtil.collect(adContainer));
        listener.onAdExposure();
        if (callback != null) {
            callback.reportExposure();
        }
    }

    private void notifyLoaded() {
        // Only a SplashAdExtListener receives onAdLoaded. The adapter callback gets reportLoaded either
        // way.
        if (listener != null && listener instanceof SplashAdExtListener) {
            ((SplashAdExtListener) listener).onAdLoaded(this);
        }
        if (callback != null) {
            callback.reportLoaded(this);
        }
    }

    private void notifyShow() {
        listener.onAdShow();
    }

    /**
     * Skips reach only listeners implementing the extended interface; a plain SplashAdListener is
     * told nothing.
     */
    private void notifySkip() {
        if (listener != null) {
            if (listener instanceof SplashAdExtListener) {
                ((SplashAdExtListener) listener).onAdSkip();
            }
        }
    }

    public static void notifyTick(SplashAd2 splash, long millis) {
        splash.notifyTick(millis);
    }

    @Override
    public boolean show(ViewGroup container) {
        // Moves the request's prebuilt container into the caller's container. Detaching it from
        // any current parent first is needed because Android's addView throws if the child already
        // has a parent.
        ViewGroup vg = splashRequest.getAdContainer();
        if (container != null && vg != null) {
	        {
	            ViewGroup vgp = (ViewGroup) vg.getParent();
	            if (vgp != null) {
	                vgp.removeView(vg);
	            }
	            AdLogger.log(TAG, "show add adContainer");
	            container.addView(vg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	                    ViewGroup.LayoutParams.WRAP_CONTENT));
                Context ctx = container.getContext();
                // The activity is replaced only when the new container's context is an Activity.
                // Otherwise the request's activity from load stays in use for the finishing check
                // in showBitmap.
                if (ctx != null && ctx instanceof Activity) {
                    activity = (Activity)ctx;
                }
	        }
        }
        return this.show();
    }

    public static Bitmap setBitmap(SplashAd2 splash, Bitmap bitmap) {
        splash.bitmap = bitmap;
        return splash.bitmap;
    }

    /**
     * Non-null only while a countdown runs. cancelCountdown nulls it, so a second cancel (for
     * example, a skip after a click) does nothing.
     */
    public TickTimer countdownTimer = null;

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    public static void showBitmapAsync(SplashAd2 splash, Bitmap bitmap, ImageView imageView, ViewGroup container, View view, TextView textView) {
        splash.showBitmap(bitmap, imageView, container, view, textView);
    }

    public static void showError(SplashAd2 splash, int code) {
        splash.showError(code);
    }

    @Override
    public AdBundle getAdExtras() {
        return null;
    }

    @Override
    public boolean show(Activity activity) {
        // Returns false without showing; display goes through show() or show(ViewGroup).
        return false;
    }

    /**
     * Reads only the first item of the response. With an empty image URL nothing is built, no
     * image is requested and no listener event fires.
     */
    public void load(AdData adData, BaseAdAdapter callback) {
        AdLogger.log(TAG, "hle-sp1");
        this.adData = adData;
        this.callback = callback;
        activity = adData.request.getActivity();
        adItem = adData.items.get(0);
        splashRequest = (SplashRequest) adData.request;
        listener = (SplashAdListener) splashRequest.getListener();
        imageUrl = adData.getImageUrl();
        AdLogger.log(TAG, "image url = %s", imageUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            adContainer = (AdContainer) splashRequest.getAdContainer();
            ViewGroup content = ViewUtils.createContainer(activity);
            // The content fills the container. AdSdkConfig.apply runs after the content is attached.
            adContainer.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            AdSdkConfig.apply(adContainer);
            containerView = adContainer;
            // The image view is found by id 100000, the same id SkipClickListener reads to check
            // the drawable size.
            imageView = this.containerView.findViewById(100000);
            // The requested size is the container's current width and height, which Android
            // reports as 0 if the container has not been laid out yet.
            ImageRequest request = ImageRequest.create(imageUrl, adContainer.getWidth(), adContainer.getHeight());
            ImageLoader.Holder.getInstance().load(request, ImageLoadOptions.DEFAULT, new SplashImageListener(this));
        }
    }

    /**
     * Reports through the request's listener rather than the field. The message text is fixed;
     * only the code differs (500, 505 or 506 from callers in this package).
     */
    private void showError(int code) {
        ErrorInfo info = new ErrorInfo(code, "广告无填充!");
        ((SplashAdListener) splashRequest.getListener()).onAdError(info);
    }

    /**
     * Uses the stored bitmap and image view with the request's container; no text view is passed.
     */
    public void showAd() {
        this.showImage(this.bitmap, this.imageView, splashRequest.getAdContainer(), this.containerView, null);
    }

    /**
     * Gives error 506 when there is no bitmap and 505 when the activity is finishing. Only
     * otherwise is the click binding made, the image set and the rest of the view set up.
     */
    private void showBitmap(Bitmap bitmap, ImageView imageView, ViewGroup container, View view, TextView textView) {
        if (bitmap != null) {
            if (!AdActivityUtil.isFinishing(activity)) {
                ClickBinder.bind(imageView, new SplashClickCallback(this));
                imageView.setImageBitmap(bitmap);
                setupView(view);
            } else {
                this.showError(505);
            }
        } else {
            this.showError(506);
        }
    }

    private void setupView(View v) {
        // Show and exposure fire first, before the skip view is placed or the timer starts.
        this.notifyShow();
        this.notifyExposed();

        View slot = v.findViewById(100001);
        // Without a cached view, the layout's built-in view 100002 is made visible. With one, it
        // is moved into slot 100001, but only when that slot is a ViewGroup.
        if (splashRequest.getCachedView() == null) {
            this.adView = v.findViewById(100002);
            this.adView.setVisibility(View.VISIBLE);
        } else {
            if (slot instanceof ViewGroup) {
                this.adView = splashRequest.getCachedView();
                ViewParent parent = this.adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeAllViews();
                }
                ((ViewGroup) slot).addView(this.adView);
            }
        }

        // The margin check is made against the request's container, and the margin is applied to
        // the chosen skip view.
        this.adjustTopMargin(splashRequest.getContext(), splashRequest.getAdContainer(), this.adView);
        new ExposureHelper().bind(adContainer, adView, splashRequest);

        this.adView.setOnClickListener(new SkipClickListener(this, v));

        // The timer starts last, after the skip view has its click listener. A skip or a click
        // cancels it; its own finish dismisses the splash through CountdownListener.
        this.countdownTimer = new TickTimer(this.adView, new CountdownListener(this), 5200, 500);
        this.countdownTimer.start();
    }

    /**
     * Acts only when the container's visible rect starts at y 0. The top margin then grows by the
     * status-bar height unless it is already at least that high. For example, with a status bar of
     * 72: a margin of 0 becomes 72, 30 becomes 102, and 80 stays 80. Any exception is logged and
     * swallowed.
     */
    public void adjustTopMargin(Context cxt, View pv, View v) {
        if (cxt != null && pv != null && v != null) {
            try {
                Rect rect = new Rect();
                pv.getGlobalVisibleRect(rect);
                if (rect.top == 0) {
                    int statusH = AdActivityUtil.getStatusBarHeight(cxt);
                    ViewGroup.LayoutParams lp = v.getLayoutParams();
                    ViewGroup.MarginLayoutParams mlp;
                    if (lp instanceof ViewGroup.MarginLayoutParams) {
                        AdLogger.log(TAG, "SP #1");
                        mlp = (ViewGroup.MarginLayoutParams) lp;
                    } else {
                        AdLogger.log(TAG, "SP #2");
                        // Params without margins are copied into new margin params whose margins
                        // start at 0.
                        mlp = new ViewGroup.MarginLayoutParams(lp);
                    }
                    // push the view below the status bar when the container starts at the screen top
                    if (statusH > mlp.topMargin) {
                        AdLogger.log(TAG, "SP #3");
                        mlp.setMargins(mlp.leftMargin, mlp.topMargin + statusH, mlp.rightMargin, mlp.bottomMargin);
                        // The replacement is always a FrameLayout.LayoutParams built from the
                        // adjusted margin params.
                        v.setLayoutParams(new FrameLayout.LayoutParams(mlp));
                    }
                }
            } catch (Exception e) {
                AdLogger.log(TAG, "e " + e);
            }
        } else {
            AdLogger.log(TAG, "RST BK");
        }
    }

    /**
     * Ticks reach only listeners implementing the extended interface.
     */
    private void notifyTick(long millis) {
        if (listener != null && (listener instanceof SplashAdExtListener)) {
            ((SplashAdExtListener) listener).onAdTick(millis);
        }
    }
}
