/*
 * Reads the SDK's JSON settings from an app asset once and caches them in a lazily created
 * singleton. It exposes the app id, the provider of each codeId and the ad service URL.
 * AppContextHolder must hold a context before the first getInstance, because loading reads its
 * assets; AdContext.init does these steps in that order.
 */
package com.zenreren.sdk.aip.base.common.env;

import android.content.Context;

import com.zenreren.sdk.aip.adimpl.AdProvider;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's settings, read once from the asset {@link #ASSET}.
 */
public final class SdkConfig {

    public static final String ASSET = "zenreren_sdk.json";

    private static SdkConfig instance;

    private final JSONObject json;

    private String serviceUrl;

    private SdkConfig(JSONObject json) {
        this.json = json;
    }

    /**
     * Loaded on first use from the context in AppContextHolder.
     */
    public static synchronized SdkConfig getInstance() {
        // Created under the class lock, so concurrent first calls read the asset only once. If
        // loading throws, instance stays null and the next call tries again.
        if (instance == null) {
            instance = load(AppContextHolder.getContext());
        }
        return instance;
    }

    private static SdkConfig load(Context context) {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies the stream in 4096-byte chunks; the loop ends on any read result not above 0,
            // which includes -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new SdkConfig(new JSONObject(out.toString("UTF-8")));
        } catch (IOException | org.json.JSONException e) {
            // A missing asset or bad JSON becomes an unchecked exception, so the first caller of
            // getInstance sees the failure.
            throw new IllegalStateException("cannot read " + ASSET, e);
        }
    }

    public String getAppId() {
        return json.optString("appId");
    }

    /**
     * The provider of a codeId, or null when the settings have none.
     */
    public AdProvider getProvider(String codeId) {
        JSONObject providers = json.optJSONObject("providers");
        // A missing providers object, a null codeId and a codeId without an object entry all give
        // null. Each call wraps a fresh AdProvider.
        JSONObject provider = providers == null || codeId == null ? null : providers.optJSONObject(codeId);
        return provider == null ? null : new AdProvider(provider);
    }

    /** Our ad service's base URL, ending with "/": the asset's serviceUrl unless set. */
    public String getServiceUrl() {
        // A value from setServiceUrl wins over the asset's value for the life of this instance; it
        // is kept only in memory.
        return serviceUrl != null ? serviceUrl : json.optString("serviceUrl");
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
