package com.engine.lib;

import android.util.Log;

/**
 * Reports a caught error under the name of the place that caught it.
 */
public class ExceptionHandler {
    public ExceptionHandler(Throwable t, String place) {
        // Logs at error level with the stack trace; nothing is rethrown.
        Log.e("ExceptionHandler", place, t);
    }
}
