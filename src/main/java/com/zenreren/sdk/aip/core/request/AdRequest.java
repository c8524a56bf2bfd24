/*
 * A plain holder that setters fill before a request goes to an adapter. The app id and position id
 * are fixed at construction, and every other field stays null, 0 or false until set. Adapters read
 * the id pair to build the platform's ad object and cast the listener to the kind they serve.
 * Subclasses add the fields of one ad kind.
 */
package com.zenreren.sdk.aip.core.request;

import android.app.Activity;
import android.content.Context;

import com.zenreren.sdk.api.AdListener;
import com.zenreren.sdk.api.VerificationData;
import com.zenreren.sdk.api.VideoConfig;
import com.zenreren.sdk.api.dl.AppDownloadConfirmListener;

/**
 * One ad request to a platform: its app id and position id, and what the app's form carried.
 */
public class AdRequest {

    /**
     * The request of an unknown ad type.
     */
    public static final AdRequest EMPTY = new AdRequest(null, null);

    /**
     * Passed as the app id to platform constructors such as UnifiedBannerView and NativeUnifiedAD.
     */
    private final String appId;
    private final String posId;
    private String codeId;
    private String spaceId;
    /**
     * The banner adapter builds its view from the activity, while the feed adapter uses the
     * context. A request set up with only one of them hands null to the other kind.
     */
    private Activity activity;
    private Context context;
    private AdListener listener;
    private boolean supportVideo;
    private VideoConfig videoConfig;
    private VerificationData verificationData;
    private AppDownloadConfirmListener downloadConfirmListener;
    private int platform;
    private int adType;
    private int version;
    private String settings;
    private String options;
    private String extras;
    private int width;

    /**
     * Both ids may be null, as in EMPTY; nothing here checks them.
     */
    public AdRequest(String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The platform's ad position (slot) id.
     */
    public String getPosId() {
        return posId;
    }

    /**
     * The ad's width in dp; no line sets it, so it is 0.
     */
    public int getWidth() {
        return width;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returned as the general AdListener, and each adapter casts it to its own kind, such as
     * BannerAdListener or FeedListNativeAdListener. A listener of another kind therefore fails
     * with ClassCastException at load.
     */
    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void setSupportVideo(boolean supportVideo) {
        this.supportVideo = supportVideo;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoConfig(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public VerificationData getVerificationData() {
        return verificationData;
    }

    public void setVerificationData(VerificationData verificationData) {
        this.verificationData = verificationData;
    }

    public AppDownloadConfirmListener getDownloadConfirmListener() {
        return downloadConfirmListener;
    }

    public void setDownloadConfirmListener(AppDownloadConfirmListener downloadConfirmListener) {
        this.downloadConfirmListener = downloadConfirmListener;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
