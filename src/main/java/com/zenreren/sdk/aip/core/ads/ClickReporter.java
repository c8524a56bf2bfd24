/*
 * Sends an ad's tracking pings on the background pool and, for clicks, opens the landing page on
 * the main looper. Both report variants use only the first AdItem and append their position data
 * as query parameters to each tracking URL. The exposure report ignores the answers. The click
 * report stops at the first answer other than 200, and opens the page only if every answer was
 * 200.
 */
package com.zenreren.sdk.aip.core.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;

import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.aip.core.AdExecutor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reports an ad's exposure and clicks to its tracking URLs, in the background.
 */
public class ClickReporter {

    private static final String TAG = "ClickReporter";

    public interface Listener {
        /** The click was reported and the landing page opened; code is the tracking answer. */
        void onRetry(int code);

        /** The click report failed (code: the tracking answer, -1 when none). */
        void onError(int code);
    }

    /** Reports the exposure with the visible part of the container. */
    public void report(AdData data, Rect visible) {
        // Example: a visible rect from (10,20) to (110,220) gives x=10&y=20&w=100&h=200.
        String params = "x=" + visible.left + "&y=" + visible.top + "&w=" + visible.width() + "&h=" + visible.height();
        AdExecutor.execute(() -> {
            // data must hold at least one item, or get(0) throws on the worker thread. Each URL's
            // answer or failure is only logged.
            for (String url : data.items.get(0).exposureUrls) {
                hit(url, params);
            }
        });
    }

    /**
     * Reports the click with where it went down and up, then on the main looper opens the ad's
     * landing page and calls onRetry, or calls onError when a report or the opening failed.
     */
    public void report(AdData data, Listener listener, ClickInfo info) {
        AdData.AdItem item = data.items.get(0);
        String params = "dx=" + info.downX + "&dy=" + info.downY + "&ux=" + info.upX + "&uy=" + info.upY;
        AdExecutor.execute(() -> {
            // Starts at 200, so an ad with no click URLs counts as reported and goes straight to
            // opening the page.
            int code = 200;
            for (String url : item.clickUrls) {
                code = hit(url, params);
                if (code != HttpURLConnection.HTTP_OK) {
                    // The remaining click URLs are skipped once one answers with a status other
                    // than 200 or fails with -1.
                    break;
                }
            }
            int answer = code;
            AdExecutor.post(() -> {
                // The page opens only after a fully reported click. If opening then fails, onError
                // gets 200, the last answer, not -1.
                if (answer == HttpURLConnection.HTTP_OK && open(data, item.landingUrl)) {
                    listener.onRetry(answer);
                } else {
                    listener.onError(answer);
                }
            });
        });
    }

    private static boolean open(AdData data, String landingUrl) {
        Activity activity = data.request.getActivity();
        // An activity starts the page in its own task. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from outside an
        // activity.
        Context context = activity != null ? activity : data.request.getContext();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl));
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            AdLogger.log(TAG, "open %s: %s", landingUrl, e);
            return false;
        }
    }

    private static int hit(String url, String params) {
        try {
            // Example: a URL with ?a=1 becomes ?a=1&dx=..., and one without ? gets ?dx=.... The
            // ping is a GET whose body is never read.
            HttpURLConnection connection = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + params).openConnection();
            try {
                // getResponseCode sends the request, and its status is the answer reported; an
                // IOException gives -1 below.
                return connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            AdLogger.log(TAG, "hit %s: %s", url, e);
            return -1;
        }
    }
}
