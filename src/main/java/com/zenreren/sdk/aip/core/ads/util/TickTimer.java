package com.zenreren.sdk.aip.core.ads.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A countdown that runs on the given view's thread: onTick with the time left, at once and then
 * every interval, and onFinish when the time is up. It runs through the view's queue, so no tick
 * arrives while the view is not attached to a window.
 */
public class TickTimer implements Runnable {

    public interface Listener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final View view;
    private final Listener listener;
    private final long millisInFuture;
    private final long interval;
    private long endTime;

    public TickTimer(View view, Listener listener, long millisInFuture, long interval) {
        this.view = view;
        this.listener = listener;
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public void start() {
        cancel();
        endTime = SystemClock.uptimeMillis() + millisInFuture;
        view.post(this);
    }

    public void cancel() {
        view.removeCallbacks(this);
    }

    @Override
    public void run() {
        long left = endTime - SystemClock.uptimeMillis();
        if (left <= 0) {
            listener.onFinish();
            return;
        }
        listener.onTick(left);
        view.postDelayed(this, Math.min(interval, left));
    }
}
