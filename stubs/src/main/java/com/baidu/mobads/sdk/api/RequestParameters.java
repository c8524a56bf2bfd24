/*
 * Stand-in for the Baidu ad SDK (outside code; see README, "Stand-ins"): only the members our code
 * calls, written from those calls.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of one ad request.
 */
public class RequestParameters {

    final Map<String, String> extras;
    final int downloadAppConfirmPolicy;

    RequestParameters(Builder builder) {
        this.extras = new HashMap<>(builder.extras);
        this.downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();
        private int downloadAppConfirmPolicy;

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
