/*
 * Pairs one CusApi feed ad with its source type and source config, so it can be passed around as
 * an IXzFeedAd. All three fields are final and set only by the constructor.
 */
package com.zenreren.adsdk.entity.impl;

import com.zenreren.adsdk.entity.base.IXzFeedAd;
import com.zenreren.adsdk.net.response.AdSourceBean;
import com.zenreren.cusad.model.ad.ICusXzFeedAd;

/**
 * 信息流自渲染广告: one CusApi feed ad with the source it came from.
 */
public class XzFeedNativeAdImpl implements IXzFeedAd {

    private final String sourceType;
    private final AdSourceBean.SourceInfoListBean adBean;
    private final ICusXzFeedAd ad;

    public XzFeedNativeAdImpl(String sourceType, AdSourceBean.SourceInfoListBean adBean, ICusXzFeedAd ad) {
        this.sourceType = sourceType;
        this.adBean = adBean;
        this.ad = ad;
    }
}
