/*
 * Sends the SDK's messages to android.util.Log at debug level and formats them only when arguments
 * are passed.
 */
package com.zenreren.sdk.aip.common.util.log;

import android.util.Log;

/**
 * The SDK's one logger, over android.util.Log. The message is a format only when args are given.
 */
public final class AdLogger {

    private AdLogger() {
    }

    public static void log(String tag, String msg, Object... args) {
        // A message with a literal % is logged as is when no args are given. With args, a
        // mismatched format makes String.format throw.
        Log.d(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    public static void logFormat(String tag, String msg, Object... args) {
        log(tag, msg, args);
    }
}
