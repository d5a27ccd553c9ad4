/*
 * Decides whether ads are shown and wraps the ad calls behind that decision. A non-empty remote
 * channel value from ParamManager is used as the decision directly. Otherwise the decision is time
 * based: ads show once the current time passes the parsed CommonData.endTime plus a per-channel
 * number of days. The banner and interstitial helpers call YYUtils only when the decision equals
 * showAd ("1").
 */
package com.valsanor.jijia;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.umeng.analytics.AnalyticsConfig;
import com.valsanor.CommonData;
import com.valsanor.ParamManager;
import com.valsanor.gdt.YYUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SevenUtils {
    /**
     * Ad network codes. isShowAdType returns one of these parsed from remote config, or TYPE_GDT
     * when the config is empty.
     */
    public static int TYPE_WJ = 1;
    public static int TYPE_AI = 2;   // ai广告
    public static int TYPE_APPX = 3; // appx
    public static int TYPE_GDT = 4;  // 广点通
    public static int TYPE_SSP = 5;  // ssp
    public static int TYPE_MYAD = 6; // 自己的广告
    public static int TYPE_360 = 7;  // 360
    /**
     * Flag values compared, ignoring case, against the result of isload.
     */
    public static String hindAd = "2";
    public static String showAd = "1";
    public static String isShowAdType = "baidu_c_type";
    public static String isShowAdPop = "baidu_c_pop";
    public static String isShowAdType2 = "baidu_c_type2";
    public static String isShowAdType3 = "baidu_c_type3";
    public static String isShowAdType4 = "baidu_c_type4";
    public static String isShowAdType5 = "baidu_c_type5";
    public static String isShowAdType6 = "baidu_c_type6";


    //是否已超过结束时间加渠道天数
    public static boolean isload2(Context activity) {
        long curTime = System.currentTimeMillis();
        String endTime = CommonData.endTime;

        String channel = AnalyticsConfig.getChannel(activity);

        // A channel not in this list keeps 0 extra days, so the plain end time applies.
        int endTimeInt = 0;
        if (channel.equalsIgnoreCase("oppo")) {
            endTimeInt = CommonData.day_oppo;
        } else if (channel.equalsIgnoreCase("vivo")) {
            endTimeInt = CommonData.day_vivo;
        } else if (channel.equalsIgnoreCase("xiaomi")) {
            endTimeInt = CommonData.day_xiaomi;
        } else if (channel.equalsIgnoreCase("baidu")) {
            endTimeInt = CommonData.day_baidu;
        } else if (channel.equalsIgnoreCase("qq")) {
            endTimeInt = CommonData.day_qq;
        } else if (channel.equalsIgnoreCase("360")) {
            endTimeInt = CommonData.day_360;
        } else if (channel.equalsIgnoreCase("huawei")) {
            endTimeInt = CommonData.day_huawei;
        }

        // The end time in seconds plus the channel days; for example, 3 days adds 3*24*3600 =
        // 259200 seconds. If parsing fails, getTime gives 0, so the deadline is just the channel
        // days after the epoch.
        int endTimeEndInt = getTime(endTime) + endTimeInt * 24 * 3600;

        // The current time in milliseconds is divided by 1000 to match seconds; the result is true
        // only when the time is strictly past the deadline.
        long heheTime2 = curTime / 1000 - endTimeEndInt;

        if (heheTime2 > 0) {
            return true;
        }

        return false;
    }

    public static String isload(Context activity) {
        String isShowAd = ParamManager.getInstance().getChannelIsOpen();
        // Only an empty or null remote value falls back to the time check; any other string is
        // returned unchanged, even one that is neither flag.
        if (isShowAd == null || isShowAd.equalsIgnoreCase("") || isShowAd.length() == 0) {
            if (isload2(activity))
                return showAd;
            else {
                return hindAd;
            }
        } else {
            return isShowAd;
        }
    }

    // 返回的时间为秒，解析失败返回0
    public static int getTime(String user_time) {

        // Expects dash-separated fields, such as year-month-day-hour-minute-second, and parses
        // them in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date d1 = null;
        String re_time = null;
        try {
            d1 = sdf.parse(user_time);
            long l = d1.getTime();
            String str = String.valueOf(l);
            // Keeps the first 10 digits of the millisecond string, which gives seconds when the
            // value has 13 digits.
            re_time = str.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return Integer.valueOf(re_time);
    }

    public static void init(Context activity) {
        YYUtils.APPID = "YOUR_GDT_APP_ID";

    }

    public static int isShowAdType(Context activity, String code) {
        String channelIsOpen = ParamManager.getInstance().getAdType(code);
        if (channelIsOpen == null || channelIsOpen.equalsIgnoreCase("") || channelIsOpen.length() == 0) {
            return TYPE_GDT;
        } else {
            // A non-numeric config value throws NumberFormatException here.
            return Integer.valueOf(channelIsOpen);
        }
    }

    //banner显示
    public static void showBannerByGame(Activity activity, ViewGroup contarine) {


        if (isload(activity).equalsIgnoreCase(showAd)) {
            YYUtils.showBanner2(activity, contarine);
        }
    }

    //弹窗banner显示
    public static void showBannerByPop(Activity activity, ViewGroup contarine) {
        // Behaves exactly like showBannerByGame; both call showBanner2.
        if (isload(activity).equalsIgnoreCase(showAd)) {
            YYUtils.showBanner2(activity, contarine);
        }
    }


    /**
     * Returns null when ads are off, so callers must check for null before using the ad.
     */
    public static UnifiedInterstitialAD showInerstitialByHome2(Activity activity, UnifiedInterstitialADListener listener) {


        if (isload(activity).equalsIgnoreCase(showAd)) {
            return YYUtils.showInerstitial2(activity, listener, null);
        } else {
            return null;
        }
    }
}
