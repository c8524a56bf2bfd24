/*
 * Stand-in for the CSJ ad SDK (outside code, see README "Stand-ins"): the loads. Each answers on the main
 * looper: an error before init or for an empty slot id or one beginning with "404", else ads made from the slot.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface FeedAdListener extends CommonListener {
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener extends CommonListener {
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface SplashAdListener extends CommonListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(TTNativeExpressAd ad);
    }

    public interface BannerAdListener extends CommonListener {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer(slot, listener, () -> {
            List<TTFeedAd> ads = new ArrayList<>();
            // Exactly adCount ads are made locally from the slot, where the real SDK fetches its
            // ads over the network.
            for (int i = 1; i <= slot.adCount; i++) {
                ads.add(new TTFeedAd(slot, i));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        answer(slot, listener, () -> {
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 1; i <= slot.adCount; i++) {
                ads.add(new TTDrawFeedAd(slot, i));
            }
            listener.onDrawFeedAdLoad(ads);
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        answer(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(placeholder("splash", slot))));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, listener, () -> listener.onNativeExpressAdLoad(new TTNativeExpressAd(placeholder("banner", slot))));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        answer(slot, listener, () -> listener.onBannerAdLoad(new TTBannerAd(placeholder("banner lite", slot))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(slot, listener, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot)));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, listener, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot)));
    }

    private void answer(AdSlot slot, CommonListener listener, Runnable load) {
        // Each answer is decided on the main looper without any request, unlike the real SDK,
        // which asks its server; 401 and 404 are this stub's own codes.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TTAdSdk.isInitSuccess()) {
                listener.onError(401, "sdk not initialized");
            } else if (TextUtils.isEmpty(slot.codeId) || slot.codeId.startsWith("404")) {
                listener.onError(404, "no ad for slot " + slot.codeId);
            } else {
                load.run();
            }
        });
    }

    /** The ad's view: a solid block naming the ad. */
    private TextView placeholder(String kind, AdSlot slot) {
        TextView view = new TextView(context);
        view.setText("CSJ " + kind + " " + slot.codeId);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF2E7D32);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
