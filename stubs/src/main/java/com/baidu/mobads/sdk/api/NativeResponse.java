/*
 * Stand-in for the Baidu ad SDK (outside code; see README, "Stand-ins"): only the members our code
 * calls, written from those calls.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/**
 * One feed ad as the SDK delivers it.
 */
public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getAppVersion();

    String getPublisher();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    /** The view reports the ad's exposure once it is on screen, and its clicks. */
    void registerViewForInteraction(View view, AdInteractionListener listener);

    /** A click the app took on one of its own views. */
    void handleClick(View view, boolean useDownloadConfirm);

    interface AdInteractionListener {

        void onADExposed();

        void onADExposureFailed(int code);

        void onAdClick();

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
