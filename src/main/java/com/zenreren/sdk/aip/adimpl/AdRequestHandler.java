/*
 * Turns an AdForm plus an AdProvider into a typed ad request and the adapter that loads it.
 * Callers set the form and provider first. getLoader then builds the request once, stores it in
 * the request field and asks AdContext for a matching adapter, which loadAd runs. rye swaps in the
 * empty adapter, and notifyError passes failures back to the form's listener.
 */
package com.zenreren.sdk.aip.adimpl;

import android.app.Activity;
import android.content.Context;

import com.zenreren.sdk.aip.core.AdAdapter;
import com.zenreren.sdk.aip.core.AdContext;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.core.request.BannerRequest;
import com.zenreren.sdk.aip.core.request.DrawRequest;
import com.zenreren.sdk.aip.core.request.FeedListRequest;
import com.zenreren.sdk.aip.core.request.InterstitialRequest;
import com.zenreren.sdk.aip.core.request.RewardRequest;
import com.zenreren.sdk.aip.core.request.SplashRequest;
import com.zenreren.sdk.api.AdBaseListener;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.AdListener;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.common.AdException;
import com.zenreren.sdk.api.pi.PRRCY;

/*
 * 广告请求控制入口
 */
public final class AdRequestHandler implements PRRCY {

    /**
     * Set only by getLoader, just before the adapter is created from it.
     */
    public AdRequest request;
    public AdForm adForm;
    /**
     * Null means not yet built; getLoader fills it lazily and reuses it afterwards.
     */
    public AdAdapter loader;
    
    /**
     * Source of the platform code, app id, ad space id, space id, settings, options and extras
     * copied into the request.
     */
    public AdProvider provider;

    public AdRequestHandler() {
    }

    public void setProvider(AdProvider provider) {
        this.provider = provider;
    }

    public AdForm getAdForm() {
        return adForm;
    }

    public AdProvider getProvider() {
        return provider;
    }

    /**
     * Java evaluates getLoader() before reading the request argument, so on the first call the
     * request passed in is the one getLoader has just built.
     */
    public boolean loadAd() throws AdException {
        return getLoader().load(request);
    }

    @Override
    public boolean rye() {
        // Uses the EMPTY adapter rather than null, so a later getLoader call returns it instead of
        // rebuilding a request.
        loader = AdAdapter.EMPTY;
        return true;
    }

    public void setAdForm(AdForm adForm) {
        this.adForm = adForm;
    }

    public void setLoader(AdAdapter loader) {
        this.loader = loader;
    }


    public AdAdapter getLoader() {
        // Both adForm and provider must already be set, since every value below is read from them.
        if (loader == null) {
            AdRequest request = AdRequest.EMPTY;
            int type = adForm.getAdType();
            int platform = provider.getPlatform();
            String platformAppId = provider.getAppId();
            String adSpaceId = provider.getAdSpaceId();
            String spaceId = provider.getSpaceId();
            Activity activity = adForm.getActivity();
            Context context = adForm.getContext();
            // The type code chooses the request class: 2 splash, 4 feed list, 14 draw, 3 banner, 5
            // reward, 7 interstitial. Any other code leaves request as AdRequest.EMPTY.
            if (2 == type) {
                SplashRequest sreq = new SplashRequest(platformAppId, adSpaceId);
                request = sreq;
                sreq.setTimeout(adForm.getTimeoutMs());
                sreq.setAdContainer(adForm.getAdContainer());
                sreq.setSkipView(adForm.getSkipContainer());
                sreq.setSkipContainerLayoutParams(adForm.getSkipContainerLayoutParams());
            } else if (4 == type) {
                //feed
                FeedListRequest feedRequest = new FeedListRequest(platformAppId, adSpaceId);
                request = feedRequest;
                feedRequest.setAdRequestCount(adForm.getAdRequestCount());
                request.setSupportVideo(adForm.isSupportVideo());
                request.setVideoConfig(adForm.getVideoConfig());
            } else if (14 == type) {
                //feed
                DrawRequest drawRequest = new DrawRequest(platformAppId, adSpaceId);
                request = drawRequest;
                drawRequest.setAdRequestCount(adForm.getAdRequestCount());
                drawRequest.setAdSize(adForm.getAdSize());
                request.setSupportVideo(adForm.isSupportVideo());
                request.setVideoConfig(adForm.getVideoConfig());
            } else if (3 == type) {
                BannerRequest breq = new BannerRequest(platformAppId, adSpaceId);
                request = breq;
                breq.setScreenType(adForm.getScreenType());
                breq.setAdSize(adForm.getAdSize());
            } else if (5 == type) {
                //视频
                RewardRequest vreq = new RewardRequest(platformAppId, adSpaceId);
                request = vreq;
                vreq.setVolumeOn(adForm.isVolumeOn());
                vreq.setRewardAmount(adForm.getRewardAmount());
                vreq.setRewardName(adForm.getRewardName());
                vreq.setUserId(adForm.getUserID());

            } else if (7 == type) {
                InterstitialRequest ireq = new InterstitialRequest(platformAppId, adSpaceId);
                request = ireq;
                ireq.setAdSize(adForm.getAdSize());
                ireq.setVideoConfig(adForm.getVideoConfig());
            }

            // Fields shared by every request type are applied after the type-specific ones,
            // whichever branch ran.
            request.setVerificationData(adForm.getVerificationData());
            request.setCodeId(adForm.getCodeId());
            request.setActivity(activity);
            request.setContext(context);
            request.setDownloadConfirmListener(adForm.getSttDownloadConfirmListener());
            request.setPlatform(platform);
            request.setListener(adForm.getAdClientListener());
            request.setAdType(type);
            request.setVersion(adForm.getVersion());
            request.setSpaceId(spaceId);
            request.setSettings(provider.getSettings());
            request.setOptions(provider.getOptions());
            request.setExtras(provider.getExtras());

            // The request is stored before the adapter is created so loadAd can hand the same
            // object to it.
            this.request = request;
            loader = AdContext.getInstance().createAdapter(request);
        }
        return loader;
    }

    /**
     * Returns true only when the form's listener is an AdBaseListener and has received the error;
     * otherwise the error is dropped and false is returned.
     */
    public boolean notifyError(ErrorInfo error) {
        AdListener listener = adForm.getAdClientListener();
        if (listener != null && listener instanceof AdBaseListener) {
            AdBaseListener bl = (AdBaseListener) listener;
            bl.onAdError(error);
            return true;
        }
        return false;
    }
}
