/*
 * A loaded ad that the app shows with no target, in an activity or in a view group, each call
 * reporting a boolean.
 */
package com.zenreren.sdk.api;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A loaded ad, as the app's listener receives it.
 */
public interface AdInterface {

    /**
     * Shows nothing.
     */
    AdInterface EMPTY = new AdInterface() {
        // Every show overload here returns false and getAdExtras returns null, so callers must
        // check both results.
        @Override
        public boolean show() {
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
            return null;
        }
    };

    boolean show();

    boolean show(Activity activity);

    boolean show(ViewGroup viewGroup);

    AdBundle getAdExtras();
}
