/*
 * Runs as its own Runnable on the view's message queue. start fixes an end time on the uptime
 * clock and posts at once. Each run measures what is left and reposts itself, so one pending post
 * drives the whole countdown.
 */
package com.zenreren.sdk.aip.core.ads.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A countdown run on the view's message queue: onTick with the time left, first at once and then
 * every interval, and onFinish when the total time has passed. cancel() stops it.
 */
public class TickTimer implements Runnable {

    public interface Listener {
        void onTick(long millisLeft);

        void onFinish();
    }

    private final View view;
    private final Listener listener;
    private final long total;
    private final long interval;
    private long end;

    public TickTimer(View view, Listener listener, long total, long interval) {
        this.view = view;
        this.listener = listener;
        this.total = total;
        this.interval = interval;
    }

    public void start() {
        end = SystemClock.uptimeMillis() + total;
        view.post(this);
    }

    public void cancel() {
        view.removeCallbacks(this);
    }

    @Override
    public void run() {
        // SystemClock.uptimeMillis does not advance during deep sleep, so time asleep does not
        // count toward the total.
        long left = end - SystemClock.uptimeMillis();
        if (left <= 0) {
            listener.onFinish();
            return;
        }
        listener.onTick(left);
        // Waiting min(interval, left) makes the last step land on the end: with total 2500 and
        // interval 1000 it ticks with about 2500, 1500 and 500 left, then waits 500 and finishes.
        view.postDelayed(this, Math.min(interval, left));
    }
}
