/*
 * An immutable pair of code and message. For example, code 3 with message timeout prints as
 * XzAdError{code=3, message=timeout}.
 */
package com.zenreren.adsdk.utils;

/**
 * 广告错误
 */
public class XzAdError {

    private final int code;
    private final String message;

    public XzAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "XzAdError{code=" + code + ", message=" + message + "}";
    }
}
