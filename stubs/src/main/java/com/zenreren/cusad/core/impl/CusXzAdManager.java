// Stand-in for our ad service's client SDK (com.zenreren.cusad); see README, "Stand-ins".
package com.zenreren.cusad.core.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreren.cusad.callback.ICusXzBannerAdListener;
import com.zenreren.cusad.callback.ICusXzFeedAdListener;
import com.zenreren.cusad.callback.ICusXzInteractionAdListener;
import com.zenreren.cusad.callback.ICusXzSplashAdListener;
import com.zenreren.cusad.model.CusXzAdSlot;
import com.zenreren.cusad.model.ad.ICusXzBannerAd;
import com.zenreren.cusad.model.ad.ICusXzFeedAd;
import com.zenreren.cusad.model.ad.ICusXzInteractionAd;
import com.zenreren.cusad.model.ad.ICusXzSplashAd;

/**
 * Answers each load on the main looper with one ad made from the slot, or with onAdError when the
 * slot has no position id.
 */
public final class CusXzAdManager {

    private static final int ERROR_NO_POS_ID = 40001;

    private static final CusXzAdManager INSTANCE = new CusXzAdManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CusXzAdManager get() {
        return INSTANCE;
    }

    public String getUA() {
        return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public void loadBannerAd(final Activity activity, final CusXzAdSlot slot, final ICusXzBannerAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPosId())) {
                listener.onAdError(ERROR_NO_POS_ID, "posId is empty");
            } else {
                listener.onAdLoaded(new BannerAd(activity, slot));
            }
        });
    }

    public void loadSplashAd(final Activity activity, final CusXzAdSlot slot, final ICusXzSplashAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPosId())) {
                listener.onAdError(ERROR_NO_POS_ID, "posId is empty");
            } else {
                listener.onAdLoaded(new SplashAd(activity, slot));
            }
        });
    }

    public void loadInteractionAd(Context context, final CusXzAdSlot slot, final ICusXzInteractionAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPosId())) {
                listener.onAdError(ERROR_NO_POS_ID, "posId is empty");
            } else {
                listener.onAdLoaded(new InteractionAd());
            }
        });
    }

    public void loadFeedAd(Context context, final CusXzAdSlot slot, final ICusXzFeedAdListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPosId())) {
                listener.onAdError(ERROR_NO_POS_ID, "posId is empty");
            } else {
                listener.onAdLoaded(new FeedAd(slot));
            }
        });
    }

    /** An ad shown as a view: show is reported once, on the first attach; a click on it is a click. */
    private abstract static class ViewAd implements View.OnAttachStateChangeListener, View.OnClickListener {

        private final TextView view;

        ViewAd(Activity activity, CusXzAdSlot slot) {
            if (activity.isFinishing()) {
                view = null;
                return;
            }
            view = new TextView(activity);
            view.setText(slot.getAdvType() + " " + slot.getPosId());
            view.setTextColor(0xFF333333);
            view.setBackgroundColor(0xFFE0E0E0);
            view.setLayoutParams(new ViewGroup.LayoutParams(slot.getAdSize().first, slot.getAdSize().second));
            view.addOnAttachStateChangeListener(this);
            view.setOnClickListener(this);
        }

        public View getAdView() {
            return view;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            shown();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }

        @Override
        public void onClick(View v) {
            clicked();
        }

        abstract void shown();

        abstract void clicked();
    }

    private static final class BannerAd extends ViewAd implements ICusXzBannerAd {

        private ICusXzBannerAdInteractionListener listener;

        BannerAd(Activity activity, CusXzAdSlot slot) {
            super(activity, slot);
        }

        @Override
        public void setCusXzBannerAdInteractionListener(ICusXzBannerAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        void shown() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        void clicked() {
            if (listener != null) {
                listener.onAdClick();
            }
        }
    }

    private static final class SplashAd extends ViewAd implements ICusXzSplashAd {

        private ICusXzSplashAdInteractionListener listener;

        SplashAd(Activity activity, CusXzAdSlot slot) {
            super(activity, slot);
        }

        @Override
        public void setCusXzSplashAdInteractionListener(ICusXzSplashAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        void shown() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        void clicked() {
            if (listener != null) {
                listener.onAdClick();
            }
        }
    }

    /** Opens nothing: showAd reports show. */
    private static final class InteractionAd implements ICusXzInteractionAd {

        private ICusXzInteractionAdInteractionListener listener;

        @Override
        public void setCusXzInteractionAdInteractionListener(ICusXzInteractionAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd(Activity activity) {
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }

    private static final class FeedAd implements ICusXzFeedAd {

        private final CusXzAdSlot slot;

        FeedAd(CusXzAdSlot slot) {
            this.slot = slot;
        }
    }
}
