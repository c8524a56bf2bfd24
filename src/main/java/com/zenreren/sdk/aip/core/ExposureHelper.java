/*
 * Writes to the debug log which skip view and container belong to a splash request's posId when a
 * splash is shown.
 */
package com.zenreren.sdk.aip.core;

import android.view.View;

import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.aip.core.request.SplashRequest;

/**
 * Ties a shown splash's skip view to its container and request. The exposure itself is reported
 * by the splash (ClickReporter); here it is only logged.
 */
public class ExposureHelper {

    public void bind(AdContainer container, View view, SplashRequest request) {
        // request must be non-null, because its posId is read to build the message.
        AdLogger.log("ExposureHelper", "bind %s: %s in %s", request.getPosId(), view, container);
    }
}
