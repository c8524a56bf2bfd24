/*
 * Stand-in for the Baidu ad SDK (outside code; see README, "Stand-ins"): only the members our code
 * calls, written from those calls.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Loads feed ads for one slot: one ad made from the slot, onNoAd for a slot without ads, and
 * onNativeFail for any other refusal.
 */
public class BaiduNativeManager {

    private final String adSlotId;
    private String appSid;

    public BaiduNativeManager(Context context, String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        // The request parameters are not read in this stub, while the real SDK applies them to the
        // request.
        MobadsSdk.post(() -> {
            int error = MobadsSdk.errorCode(adSlotId);
            if (error == 0) {
                listener.onNativeLoad(Collections.singletonList(new FeedAd(MobadsSdk.appSid(appSid), adSlotId)));
            } else if (error == MobadsSdk.ERROR_NO_AD) {
                listener.onNoAd(error, "no ad for slot " + adSlotId);
            } else {
                listener.onNativeFail(error, "feed load failed");
            }
        });
    }

    public interface FeedAdListener {

        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    /** A plain text ad: no images, not an app ad. */
    static class FeedAd implements NativeResponse {
        private final String appSid;
        private final String adSlotId;
        private AdInteractionListener listener;

        FeedAd(String appSid, String adSlotId) {
            this.appSid = appSid;
            this.adSlotId = adSlotId;
        }

        @Override
        public String getTitle() {
            return "Ad " + adSlotId;
        }

        @Override
        public String getDesc() {
            return "Feed ad of app " + appSid + ", slot " + adSlotId;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getImageUrl() {
            return null;
        }

        @Override
        public List<String> getMultiPicUrls() {
            return Collections.emptyList();
        }

        @Override
        public String getAppVersion() {
            return null;
        }

        @Override
        public String getPublisher() {
            return null;
        }

        @Override
        public String getAppPrivacyLink() {
            return null;
        }

        @Override
        public String getAppPermissionLink() {
            return null;
        }

        /** View.post runs once the view is attached to a window, so exposure waits for that. */
        @Override
        public void registerViewForInteraction(View view, AdInteractionListener listener) {
            this.listener = listener;
            view.setOnClickListener(v -> listener.onAdClick());
            view.post(listener::onADExposed);
        }

        @Override
        public void handleClick(View view, boolean useDownloadConfirm) {
            if (listener != null) listener.onAdClick();
        }
    }
}
