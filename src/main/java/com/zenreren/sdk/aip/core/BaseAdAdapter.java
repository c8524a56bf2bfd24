/*
 * Default adapter: every show variant returns false and there are no extras until a subclass
 * overrides them. The report methods only write a debug line tagged with the concrete class's
 * simple name. Subclasses call them at each ad event and can override getTag or any hook.
 */
package com.zenreren.sdk.aip.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenreren.sdk.aip.common.util.log.AdLogger;
import com.zenreren.sdk.api.AdBundle;
import com.zenreren.sdk.api.AdInterface;
import com.zenreren.sdk.api.ErrorInfo;

/**
 * Base of every adapter. The report hooks report an ad's events for the SDK (to its log); the
 * app's listener is called by the adapters themselves.
 */
public abstract class BaseAdAdapter implements AdAdapter {

    @Override
    public boolean show() {
        // false means nothing was shown; a subclass overrides only the variants its ad type
        // supports.
        return false;
    }

    @Override
    public boolean show(Activity activity) {
        return false;
    }

    @Override
    public boolean show(ViewGroup viewGroup) {
        return false;
    }

    @Override
    public AdBundle getAdExtras() {
        // Gives null, not an empty bundle, so callers must check it.
        return null;
    }

    public String getTag() {
        // An anonymous subclass such as AdAdapter.EMPTY has an empty simple name, so its lines log
        // with an empty tag.
        return getClass().getSimpleName();
    }

    public void reportLoaded(AdInterface ad) {
        AdLogger.log(getTag(), "report loaded %s", ad);
    }

    public void reportError(ErrorInfo errorInfo) {
        AdLogger.log(getTag(), "report error %s", errorInfo);
    }

    public void reportShow() {
        AdLogger.log(getTag(), "report show");
    }

    public void reportExposure() {
        AdLogger.log(getTag(), "report exposure");
    }

    public void reportClick() {
        AdLogger.log(getTag(), "report click");
    }

    public void reportDismiss() {
        AdLogger.log(getTag(), "report dismiss");
    }

    public void reportVideoComplete() {
        AdLogger.log(getTag(), "report video complete");
    }
}
