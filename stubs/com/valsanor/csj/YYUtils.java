package com.valsanor.csj;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad layer over the Pangle SDK: it keeps the position ids, and with no ad
 * network here every ad it is asked for answers "no ad", so the container stays empty.
 */
public class YYUtils {
    public static String APPID;
    public static String SplashPosID;
    public static String PicID;
    public static String BannerPosID2;
    public static String InterteristalPosID2;
    public static String PicXiaohuaID;
    public static String PicOrWorldID;

    public static void showBanner2(Activity activity, ViewGroup container) {
    }

    public static void showPicXiaoHua(Activity activity, ViewGroup container) {
    }

    public static void showPicOrWorld(Activity activity, ViewGroup container) {
    }
}
