/*
 * Holds the ad source config that every provider method receives.
 */
package com.zenreren.adsdk.net.response;

/**
 * 广告源配置
 */
public class AdSourceBean {

    /**
     * One ad source: the platform's appId, the codeId to request and the app's ad location code.
     */
    public static class SourceInfoListBean {

        private final String appId;
        private final String codeId;
        private final String adLocationCode;

        /**
         * Stores the three values exactly as given, with no null check. Callers must supply
         * codeId, because reportEvent reads it without a check. Any value passed here cannot be
         * changed afterwards, because the fields are final and there are no setters.
         */
        public SourceInfoListBean(String appId, String codeId, String adLocationCode) {
            this.appId = appId;
            this.codeId = codeId;
            this.adLocationCode = adLocationCode;
        }

        public String getAppId() {
            return appId;
        }

        public String getCodeId() {
            return codeId;
        }

        public String getAdLocationCode() {
            return adLocationCode;
        }
    }
}
