package com.valsanor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user agreed to the user agreement, kept in the private "xieyi" preferences.
 */
public class SPUtils {
    private static final String DB = "xieyi";

    public static boolean getXieyi(Context context) {
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        // False until saveXieyi stores true, so a fresh install counts as not agreed.
        return sp.getBoolean("xieyi", false);
    }

    public static void saveXieyi(Context context, boolean agreed) {
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("xieyi", agreed);
        // commit writes before returning, so the agreement is stored before the dialog closes.
        editor.commit();
    }
}
