/*
 * Fetches ads for one request from the ad service and hands them back on the main looper. load
 * runs fetch on the background pool and posts one callback. A network or JSON failure, or an empty
 * ads array, becomes ErrorInfo 111. fetch builds a GET URL from the service base and the request's
 * appId and posId, reads the whole body and parses its ads array into AdItems.
 */
package com.zenreren.sdk.aip.core.ads;

import com.zenreren.sdk.aip.base.common.env.SdkConfig;
import com.zenreren.sdk.aip.core.AdExecutor;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.api.ErrorInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the ads for a request from our ad service (SdkConfig's serviceUrl) in the background and
 * answers on the main looper: onLoaded with at least one ad, else onError (111).
 */
public final class AdLoader {

    public interface Callback {
        void onLoaded(AdData data);

        void onError(ErrorInfo info);
    }

    private AdLoader() {
    }

    public static void load(AdRequest request, Callback callback) {
        AdExecutor.execute(() -> {
            AdData data = null;
            // This default message covers the empty-answer case; an exception replaces it with a
            // message carrying the exception's text.
            String message = "无广告";
            try {
                data = fetch(request);
            } catch (IOException | JSONException e) {
                message = "无广告(" + e + ")";
            }
            // Copied into effectively final locals so the posted lambda can read them.
            AdData result = data;
            ErrorInfo error = new ErrorInfo(111, message);
            AdExecutor.post(() -> {
                if (result != null) {
                    callback.onLoaded(result);
                } else {
                    callback.onError(error);
                }
            });
        });
    }

    private static AdData fetch(AdRequest request) throws IOException, JSONException {
        // The service URL must end with /, because ad? is appended directly. Example: base
        // .../api/ and appId a&b give .../api/ad?appId=a%26b&posId=...; both ids are URL-encoded
        // as UTF-8.
        URL url = new URL(SdkConfig.getInstance().getServiceUrl() + "ad?appId="
                + URLEncoder.encode(request.getAppId(), "UTF-8") + "&posId=" + URLEncoder.encode(request.getPosId(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream throws IOException for an HTTP error status, so such an answer reaches
        // onError like a network failure.
        try (InputStream in = connection.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            // Runs even when reading fails, so the connection is always released.
            connection.disconnect();
        }
        // getJSONArray throws when ads is missing or is not an array, which becomes error 111. An
        // empty array makes fetch return null, with the same error.
        JSONArray ads = new JSONObject(out.toString("UTF-8")).getJSONArray("ads");
        List<AdData.AdItem> items = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            items.add(new AdData.AdItem(ads.getJSONObject(i)));
        }
        return items.isEmpty() ? null : new AdData(request, items);
    }
}
