/*
 * Tells the caller whether one ad request succeeded, or gives a message when it failed.
 */
package com.zenreren.adsdk.callback;

/**
 * 广告请求结果回调
 */
public interface IXzAdRequestCallback {

    void requestSuccess();

    void requestFailed(String message);
}
