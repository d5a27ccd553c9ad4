package com.valsanor.gdt;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

/**
 * Stand-in for the maker's ad layer over the Tencent SDK: it keeps the position ids and builds the
 * interstitial on the SDK stand-in; with no ad network here every other ad answers "no ad", so its
 * container stays empty.
 */
public class YYUtils {
    public static String APPID;
    public static String SplashPosID;
    public static String PicXiaohuaID;
    public static String PicID;
    public static String PicOrWorldID;
    public static String BannerPosID2;
    public static String InterteristalPosID2;
    public static String RewardVideo;

    public static UnifiedInterstitialAD showInerstitial2(Activity activity, UnifiedInterstitialADListener listener, ViewGroup container) {
        return new UnifiedInterstitialAD(activity, InterteristalPosID2, listener);
    }

    public static void showBanner2(Activity activity, ViewGroup container) {
    }

    public static void showNativeExpressAd(Activity activity, ViewGroup container) {
    }

    public static void showNativeTuWeng(Activity activity, ViewGroup container) {
    }
}
