package com.umeng.analytics;

import android.content.Context;

import com.valsanor.utils.CommonUtils;

/**
 * Stand-in for Umeng analytics' configuration: the channel is the manifest's UMENG_CHANNEL.
 */
public class AnalyticsConfig {
    public static String getChannel(Context context) {
        return CommonUtils.getMetaDataFromAppication(context, "UMENG_CHANNEL");
    }
}
