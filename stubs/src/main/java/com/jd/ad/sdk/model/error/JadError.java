package com.jd.ad.sdk.model.error;

/**
 * Stand-in for the JD ad SDK (outside code; see README, "Stand-ins"): why a load failed.
 */
public class JadError {

    private final Integer code;
    private final String message;

    public JadError(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "JadError(" + code + ", " + message + ")";
    }
}
