/*
 * Turns the network SDK's init result into AdLoadCallback calls. A failure becomes an ErrorInfo
 * carrying the SDK's code and message, passed to onError. Success calls onSuccess with null.
 */
package com.zenreren.sdk.aip.adapter2;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenreren.sdk.aip.ad.AdLoadCallback;
import com.zenreren.sdk.api.ErrorInfo;

/**
 * 穿山甲SDK 初始化回调
 */
public final class SdkInitCallback implements TTAdSdk.InitCallback {

    public final AdLoadCallback listener;

    public SdkInitCallback(AdLoadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void fail(int code, String msg) {
        ErrorInfo error = new ErrorInfo(code, msg);
        listener.onError(error);
    }

    @Override
    public void success() {
        listener.onSuccess(null);
    }

}
