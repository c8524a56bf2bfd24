/*
 * Two shared executors for the SDK: a background pool for blocking work and a main-looper Handler
 * for results, used together as execute and then post.
 */
package com.zenreren.sdk.aip.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's work: execute in the background, post on the main looper.
 */
public final class AdExecutor {

    /**
     * Threads are created on demand and reused, with no limit on how many run at once.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper when the class loads, so it can be posted to from any thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdExecutor() {
    }

    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static Handler getHandler() {
        return MAIN;
    }
}
