/*
 * Wraps one provider entry of the settings JSON and reads each field from it on every call;
 * nothing is parsed or checked up front.
 */
package com.zenreren.sdk.aip.adimpl;

import org.json.JSONObject;

/**
 * Who serves a codeId: the platform, its app id and ad space (slot) id, our space id, and
 * optional settings, options and extras. One entry of the settings' "providers".
 */
public class AdProvider {

    private final JSONObject json;

    public AdProvider(JSONObject json) {
        this.json = json;
    }

    public int getPlatform() {
        return json.optInt("platform");
    }

    public String getAppId() {
        return json.optString("appId");
    }

    public String getAdSpaceId() {
        return json.optString("adSpaceId");
    }

    public String getSpaceId() {
        return json.optString("spaceId");
    }

    /**
     * The three optional fields give null when the key is absent. The ids above give an empty
     * string instead, and the platform gives 0.
     */
    public String getSettings() {
        return json.optString("settings", null);
    }

    public String getOptions() {
        return json.optString("options", null);
    }

    public String getExtras() {
        return json.optString("extras", null);
    }
}
