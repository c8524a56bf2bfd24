/*
 * With no methods declared, a listener's meaning comes only from which instance it is, compared
 * against these two constants.
 */
package com.zenreren.sdk.api.dl;

/**
 * Decides how an app ad's download is confirmed: DEFAULT shows the SDK's dialog, EMPTY asks
 * nothing, any other listener confirms at once.
 */
public interface AppDownloadConfirmListener {

    AppDownloadConfirmListener DEFAULT = new AppDownloadConfirmListener() {
    };

    AppDownloadConfirmListener EMPTY = new AppDownloadConfirmListener() {
    };
}
