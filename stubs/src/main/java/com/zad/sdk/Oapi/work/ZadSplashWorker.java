package com.zad.sdk.Oapi.work;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zad.sdk.Oapi.callback.ZadSplashAdObserver;

/**
 * Stand-in for the Zad ad SDK (outside code; see README, "Stand-ins"): a splash worker. A request
 * answers on the main looper: a space id that is empty or begins with "404" is empty; any other
 * gets an ad that covers the activity's content (a solid panel with a "跳过" skip label) and shows
 * for five seconds. A click on the panel reports a click; the skip label reports a skip and closes.
 */
public class ZadSplashWorker implements Runnable, View.OnClickListener {

    public static final String PLATFORM = "zad";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final ZadSplashAdObserver observer;
    private final String spaceId;
    private FrameLayout adView;
    private TextView skipView;

    public ZadSplashWorker(Activity activity, ZadSplashAdObserver observer, String spaceId) {
        this.activity = activity;
        this.observer = observer;
        this.spaceId = spaceId;
    }

    public void requestProviderAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (spaceId == null || spaceId.isEmpty() || spaceId.startsWith("404")) {
                    observer.onAdEmpty(PLATFORM, "no ad for space " + spaceId);
                } else {
                    observer.onAdReady(PLATFORM, 1, spaceId);
                    show();
                }
            }
        });
    }

    private void show() {
        adView = new FrameLayout(activity);
        adView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        adView.setOnClickListener(this);
        skipView = new TextView(activity);
        skipView.setText("跳过");
        skipView.setTextColor(Color.WHITE);
        skipView.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        skipView.setOnClickListener(this);
        adView.addView(skipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        observer.onViewReady(PLATFORM);
        observer.onAdShow(PLATFORM, spaceId);
        handler.postDelayed(this, 5000);
    }

    @Override
    public void onClick(View view) {
        if (view == skipView) {
            observer.onAdSkipped(PLATFORM, spaceId);
            run();
        } else {
            observer.onAdClick(PLATFORM, spaceId);
        }
    }

    /**
     * Closes the ad, once: at the end of its time or on a skip.
     */
    @Override
    public void run() {
        if (adView.getParent() != null) {
            handler.removeCallbacks(this);
            ((ViewGroup) adView.getParent()).removeView(adView);
            observer.onAdClosed(PLATFORM, spaceId);
        }
    }
}
