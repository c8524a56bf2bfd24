/*
 * Builds the handler for an ad form, binds it to the codeId's provider from SdkConfig and starts
 * its load. Every failure becomes an ErrorInfo passed to handler.notifyError. The handler is
 * returned in every case, so callers always get a PRRCY.
 */
package com.zenreren.sdk.aip.adimpl;

import com.zenreren.sdk.aip.base.common.env.SdkConfig;
import com.zenreren.sdk.api.AdForm;
import com.zenreren.sdk.api.ErrorInfo;
import com.zenreren.sdk.api.common.AdException;
import com.zenreren.sdk.api.pi.PRRCY;

/**
 * Starts the request of a form: finds the codeId's provider and loads; what fails reaches the
 * form's listener.
 */
public final class RequestHandlerFactory {

    public static final int ERROR_NO_PROVIDER = 102;
    public static final int ERROR_LOAD = 103;

    private RequestHandlerFactory() {
    }

    public static PRRCY create(AdForm form) {
        AdRequestHandler handler = new AdRequestHandler();
        handler.setAdForm(form);
        AdProvider provider = SdkConfig.getInstance().getProvider(form.getCodeId());
        // A codeId missing from the settings' providers, or a null codeId, ends here with 102. The
        // handler then has no provider and no load is tried.
        if (provider == null) {
            handler.notifyError(new ErrorInfo(ERROR_NO_PROVIDER, "no provider for " + form.getCodeId()));
            return handler;
        }
        handler.setProvider(provider);
        try {
            // A load that returns false and one that throws AdException both end as 103; only the
            // message differs.
            if (!handler.loadAd()) {
                handler.notifyError(new ErrorInfo(ERROR_LOAD, "no ad for " + form.getCodeId()));
            }
        } catch (AdException e) {
            handler.notifyError(new ErrorInfo(ERROR_LOAD, e.getMessage()));
        }
        return handler;
    }
}
