/*
 * A mutable string map where put returns this so calls chain, a repeated key overwrites, and
 * getString gives null for an absent key.
 */
package com.zenreren.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Values for the server-side verification of a reward, by key ("key.CUSTOM_DATA", "key.USER_ID").
 */
public class VerificationData {

    private final Map<String, String> values = new HashMap<>();

    public VerificationData put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String getString(String key) {
        return values.get(key);
    }
}
