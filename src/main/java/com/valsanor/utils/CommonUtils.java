package com.valsanor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.valsanor.MyBackDialog;
import com.valsanor.MyXieyiChickDialog;

public class CommonUtils {

    /**
     * A manifest meta-data value of the application; "" when it is missing.
     */
    public static String getMetaDataFromAppication(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; numbers come back as their text.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            if (value != null) {
                return String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Also "" when the package lookup fails.
        return "";
    }

    /**
     * Runs once the SDKs start; the back dialog is built when a screen asks for it, and with no ad
     * network there is no ad to prepare for it.
     */
    public static void initMyBackDialog(Context context, String type) {
    }

    /**
     * Already showing on return; changes the caller makes apply to the shown dialog.
     */
    public static MyBackDialog getMyBackDialog(Activity activity, String type, boolean showAd) {
        MyBackDialog dialog = new MyBackDialog(activity, type, showAd);
        dialog.show();
        return dialog;
    }

    /**
     * Shown on return, like getMyBackDialog.
     */
    public static MyXieyiChickDialog getMyXieyiChickDialog(Activity activity, String type, boolean showAd) {
        MyXieyiChickDialog dialog = new MyXieyiChickDialog(activity, type, showAd);
        dialog.show();
        return dialog;
    }
}
