/*
 * Parsed answer of the ad service for one request: the request plus its ads in the service's
 * order. The first item is the one shown and reported. AdItem reads one JSON ad leniently, so
 * missing fields become empty strings or empty lists, not errors.
 */
package com.zenreren.sdk.aip.core.ads;

import com.zenreren.sdk.aip.core.request.AdRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads our ad service answered for one request.
 */
public class AdData {

    public final AdRequest request;
    /**
     * AdLoader builds this only with at least one item. Other builders may pass an empty list,
     * which getImageUrl turns into null.
     */
    public final List<AdItem> items;

    public AdData(AdRequest request, List<AdItem> items) {
        this.request = request;
        this.items = items;
    }

    /** The first ad's image URL. */
    public String getImageUrl() {
        return items.isEmpty() ? null : items.get(0).imageUrl;
    }

    /**
     * One ad: its image, its landing page and its exposure and click tracking URLs.
     */
    public static class AdItem {
        public final String imageUrl;
        public final String landingUrl;
        public final List<String> exposureUrls;
        public final List<String> clickUrls;

        public AdItem(JSONObject json) {
            // optString gives an empty string, not null, for a missing image or landing key.
            imageUrl = json.optString("image");
            landingUrl = json.optString("landing");
            exposureUrls = strings(json.optJSONArray("exposure"));
            clickUrls = strings(json.optJSONArray("click"));
        }

        private static List<String> strings(JSONArray array) {
            List<String> list = new ArrayList<>();
            // A missing array gives an empty list. Entries are read with optString, so a number
            // entry becomes its text.
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        }
    }
}
