/*
 * Connects an SDK init result back to one load. On success it logs under the adapter's tag and
 * runs the continuation. On failure it reports to the adapter and then to the request's listener.
 * Adapters pass a method reference to their real load step as next.
 */
package com.zenreren.sdk.aip.ad;

import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.aip.core.BaseAdAdapter;
import com.zenreren.sdk.aip.core.request.AdRequest;
import com.zenreren.sdk.api.AdBaseListener;
import com.zenreren.sdk.api.ErrorInfo;

/**
 * Hears the CSJ SDK's init for one load. An error reaches the adapter, then the request's
 * listener, and the load stops there; on success the load carries on with next (or a subclass).
 */
public class AdLoadCallback {

    public final AdRequest request;
    public final BaseAdAdapter adapter;
    public final Runnable next;

    public AdLoadCallback(AdRequest request, BaseAdAdapter adapter) {
        // With no next, success only writes the log, and nothing further is loaded.
        this(request, adapter, null);
    }

    public AdLoadCallback(AdRequest request, BaseAdAdapter adapter, Runnable next) {
        this.request = request;
        this.adapter = adapter;
        this.next = next;
    }

    public void onSuccess(Object result) {
        AdLogger.log(adapter.getTag(), "init ok");
        if (next != null) {
            next.run();
        }
    }

    public void onError(ErrorInfo error) {
        // The adapter records the error before the listener hears it. request.getListener() must
        // implement AdBaseListener, or the cast on the next line throws ClassCastException.
        adapter.reportError(error);
        ((AdBaseListener) request.getListener()).onAdError(error);
    }
}
