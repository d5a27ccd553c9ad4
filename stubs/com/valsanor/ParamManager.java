package com.valsanor;

import android.content.Context;

/**
 * Stand-in for the client of the maker's ad-config server. There is no such server here, so it
 * holds no values and every caller falls back to its own rule.
 */
public class ParamManager {
    private static final ParamManager INSTANCE = new ParamManager();

    public static ParamManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String type, String appVersion, int typeId) {
    }

    public void getSetAd(Context context, int typeId) {
    }

    public String getChannelIsOpen() {
        return null;
    }

    public String getAdType(String key) {
        return null;
    }
}
