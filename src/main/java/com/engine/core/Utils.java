package com.engine.core;

import android.util.Log;

public class Utils {
    /**
     * Records an analytics event; this build sends no analytics, so it goes to the log.
     */
    public static void reportFlurryEvent(String event, String value) {
        // Only writes to the log under the tag "Event"; nothing is returned.
        Log.d("Event", event + ": " + value);
    }
}
