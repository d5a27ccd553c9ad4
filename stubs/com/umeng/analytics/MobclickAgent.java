package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's page statistics; there is no analytics service here, so nothing is recorded.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
