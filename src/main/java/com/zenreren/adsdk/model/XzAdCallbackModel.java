/*
 * Listeners read the three public final strings directly. The constructor order is sourceType,
 * appId, codeId, and since all three are Strings, the compiler cannot catch swapped arguments.
 */
package com.zenreren.adsdk.model;

/**
 * What a show or click event hands to the listener: the source type and the source's appId and codeId.
 */
public class XzAdCallbackModel {

    public final String sourceType;
    public final String appId;
    public final String codeId;

    public XzAdCallbackModel(String sourceType, String appId, String codeId) {
        this.sourceType = sourceType;
        this.appId = appId;
        this.codeId = codeId;
    }
}
