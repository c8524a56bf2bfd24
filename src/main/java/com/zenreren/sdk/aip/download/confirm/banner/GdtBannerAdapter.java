/*
 * Serves as both the adapter and the GDT banner listener. load keeps the request's listener,
 * creates a UnifiedBannerView with this object as its listener, registers the download
 * confirmation and starts the load. It returns true at once, because the result arrives later
 * through the callbacks. Each callback reports to the base adapter first, then to the
 * BannerAdListener.
 */
package com.zenreren.sdk.aip.download.confirm.banner;

import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.aip.download.confirm.dialog.DownloadConfirmRegistrar;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.banner.BannerAdListener;

/**
 * Adapter for GDT unified banners. load builds the banner view and loads it; once it is received
 * the caller gets this adapter, whose show(ViewGroup) puts the banner in the given container.
 */
public class GdtBannerAdapter extends BaseAdAdapter implements UnifiedBannerADListener {
    public static final String TAG = "LLGDTBANNERIPL";
    public UnifiedBannerView bannerView;
    /**
     * Set by load; the callbacks dereference it, so they rely on load having run.
     */
    public BannerAdListener listener;

    @Override
    public boolean load(AdRequest adRequest) {
        listener = (BannerAdListener) adRequest.getListener();
        bannerView = new UnifiedBannerView(adRequest.getActivity(), adRequest.getAppId(), adRequest.getPosId(), this);
        new DownloadConfirmRegistrar().registerConfirmListener(adRequest, bannerView);
        // The confirmation is registered before loadAD, so it is already attached when the load
        // starts.
        bannerView.loadAD();
        return true;
    }

    /**
     * Moves the banner under parent, across its width. False before a load.
     */
    @Override
    public boolean show(ViewGroup parent) {
        if (bannerView == null || parent == null) {
            return false;
        }
        // A banner shown earlier is detached first, because addView throws IllegalStateException
        // for a view that already has a parent.
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        parent.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return true;
    }

    @Override
    public void onADReceive() {
        reportLoaded(this);
        listener.onAdLoaded(this);
    }

    @Override
    public void onNoAD(AdError adError) {
        ErrorInfo info = new ErrorInfo(adError.getErrorCode(), adError.getErrorMsg());
        reportError(info);
        listener.onAdError(info);
    }

    @Override
    public void onADExposure() {
        // One GDT exposure counts as both show and exposure. Each is reported and then passed to
        // the listener, in that order.
        reportShow();
        listener.onAdShow();
        reportExposure();
        listener.onAdExposure();
    }

    @Override
    public void onADClicked() {
        reportClick();
        listener.onAdClicked();
    }

    @Override
    public void onADClosed() {
        // Reported to the adapter only; the BannerAdListener hears nothing of the close.
        reportDismiss();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
