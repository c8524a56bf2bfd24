package com.jd.ad.sdk.core.an;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.model.JadNativeSlot;

import java.util.List;

/**
 * Stand-in for the JD ad SDK (outside code; see README, "Stand-ins"): one native ad. Once its view
 * is registered it becomes visible and counts down the slot's skip time once a second, to 0, then
 * closes. A click on a click view reports a click (the countdown goes on); a click on a close view,
 * or the end of the countdown, closes it once.
 */
public class JadNativeAd {

    private final JadNativeSlot slot;
    private final List<JadMaterialData> dataList;

    public JadNativeAd(JadNativeSlot slot, List<JadMaterialData> dataList) {
        this.slot = slot;
        this.dataList = dataList;
    }

    public List<JadMaterialData> getDataList() {
        return dataList;
    }

    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickViews,
                                   List<View> closeViews, JadSplashNativeAdInteractionListener listener) {
        final Session session = new Session(container, closeViews, listener);
        for (View view : clickViews) {
            view.setOnClickListener(session);
        }
        for (View view : closeViews) {
            view.setOnClickListener(session);
        }
        session.handler.post(new Runnable() {
            @Override
            public void run() {
                session.listener.nativeAdBecomeVisible(JadNativeAd.this);
                session.run();
            }
        });
    }

    private final class Session implements Runnable, View.OnClickListener {

        final Handler handler = new Handler(Looper.getMainLooper());
        final ViewGroup container;
        final List<View> closeViews;
        final JadSplashNativeAdInteractionListener listener;
        int left = slot.getSkipTime();
        boolean closed;

        Session(ViewGroup container, List<View> closeViews, JadSplashNativeAdInteractionListener listener) {
            this.container = container;
            this.closeViews = closeViews;
            this.listener = listener;
        }

        /**
         * One second of the countdown.
         */
        @Override
        public void run() {
            listener.nativeAdForSplashCountdown(JadNativeAd.this, left);
            if (left == 0) {
                close(container);
            } else {
                left--;
                handler.postDelayed(this, 1000);
            }
        }

        @Override
        public void onClick(View view) {
            if (closeViews.contains(view)) {
                close(view);
            } else if (!closed) {
                listener.nativeAdDidClick(JadNativeAd.this, view);
            }
        }

        private void close(View view) {
            if (!closed) {
                closed = true;
                handler.removeCallbacks(this);
                listener.nativeAdDidClose(JadNativeAd.this, view);
            }
        }
    }
}
