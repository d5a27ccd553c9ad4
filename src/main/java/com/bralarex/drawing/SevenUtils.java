package com.bralarex.drawing;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.valsanor.CommonData;
import com.valsanor.MyAppActivity;
import com.valsanor.MyBackDialog;
import com.valsanor.MyXieyiChickDialog;
import com.valsanor.ParamManager;
import com.valsanor.csj.TTCustomController;
import com.valsanor.gdt.YYUtils;
import com.valsanor.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class SevenUtils {
    public static boolean isInit2 = false;
    public static int TYPE_WJ = 1;
    public static int TYPE_AI = 2;
    public static int TYPE_APPX = 3;
    public static int TYPE_GDT = 4;
    public static int TYPE_SSP = 5;
    public static int TYPE_CSJ = 8;
    public static String TYPE_AD = "256";

    public static String showAd = "1";
    public static String hindAd = "2";
    public static String showAdNoInt = "3";//不展示插屏
    public static int endDay = 30;//默认30天

    public static boolean isEndDay(Context context) {
        long time = System.currentTimeMillis();//当前时间
        String date = CommonData.endTime;
        int weiluDay = endDay;
        time = time / 1000;
        int endTime = getTime(date) + weiluDay * 24 * 60 * 60;
        long end = time - endTime;
        if (end > 0) {//超过配置的日期
            return true;
        }
        return false;
    }

    public static boolean isload2(Context context) {
        long time = System.currentTimeMillis();//当前时间
        String date = CommonData.endTime;
        int weiluDay = 0;
        String channl = AnalyticsConfig.getChannel(context);
        if (channl.equalsIgnoreCase("oppo")) {
            weiluDay = CommonData.day_oppo;
        } else if (channl.equalsIgnoreCase("vivo")) {
            weiluDay = CommonData.day_vivo;
        } else if (channl.equalsIgnoreCase("xiaomi")) {
            weiluDay = CommonData.day_xiaomi;
        } else if (channl.equalsIgnoreCase("baidu")) {
            weiluDay = CommonData.day_baidu;
        } else if (channl.equalsIgnoreCase("qq")) {
            weiluDay = CommonData.day_qq;
        } else if (channl.equalsIgnoreCase("360")) {
            weiluDay = CommonData.day_360;
        } else if (channl.equalsIgnoreCase("huawei")) {
            weiluDay = CommonData.day_huawei;
        }
        time = time / 1000;
        int endTime = getTime(date) + weiluDay * 24 * 60 * 60;
        long end = time - endTime;
        if (end > 0) {//超过配置的日期
            return true;
        }
        return false;
    }

    public static String isload(Context context) {
        String isShow = ParamManager.getInstance().getChannelIsOpen();//是否开启
        if (isShow != null && !isShow.equalsIgnoreCase("") && isShow.length() != 0) {
            return isShow;
        } else {
            if (isload2(context)) {
                if (AnalyticsConfig.getChannel(context).equalsIgnoreCase("huawei")) {
                    if (isBaiduAdShow(context)) {
                        return showAd;
                    } else {
                        return hindAd;
                    }
                } else {
                    if (isEndDay(context) || isBaiduAdShow(context)) {
                        return showAd;
                    } else {
                        return hindAd;
                    }
                }
            } else {
                return hindAd;
            }
        }
    }

    public static int getTime(String dates) {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String date = "";
        try {
            date = String.valueOf((s.parse(dates)).getTime());
        } catch (ParseException e) {

            e.printStackTrace();
            return 0;
        }
        String Ress = date.substring(0, 10);

        return Integer.valueOf(Ress);
    }

    /**
     * 获取版本名称
     *
     * @param context 上下文
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static void init(Context con) {
        CommonData.endTime = "2025-9-8-18-00-00";
        CommonData.day_oppo = 0;
        CommonData.day_vivo = 0;
        CommonData.day_xiaomi = 0;
        CommonData.day_huawei = 0;
        CommonData.day_360 = 1;
        CommonData.day_qq = 0;
        CommonData.day_baidu = 0;

        UMConfigure.preInit(con, CommonUtils.getMetaDataFromAppication(con, "UMENG_APPKEY"), CommonUtils.getMetaDataFromAppication(con, "UMENG_CHANNEL"));
        String s = AnalyticsConfig.getChannel(con);
        YYUtils.APPID = "1108252912";
        if (s.equalsIgnoreCase("huawei")) {
            YYUtils.SplashPosID = "7060359528829729";
            YYUtils.PicXiaohuaID = "5020252578822787";
            YYUtils.PicID = "6060358548221716";
            YYUtils.PicOrWorldID = "1030852548520715";
            YYUtils.BannerPosID2 = "9081606017437720";
            YYUtils.InterteristalPosID2 = "9051701037437741";
            YYUtils.RewardVideo = "3071401067438742";
        } else {
            YYUtils.SplashPosID = "6000952548828702";
            YYUtils.PicXiaohuaID = "2000555588327698";
            YYUtils.PicID = "1070754548727697";
            YYUtils.PicOrWorldID = "1090356508229760";
            YYUtils.BannerPosID2 = "7081809057622215";
            YYUtils.InterteristalPosID2 = "7041706017626236";
            YYUtils.RewardVideo = "7081500097721277";
        }

        com.valsanor.csj.YYUtils.APPID = "5208482";

        com.valsanor.csj.YYUtils.SplashPosID = "887581938";
        com.valsanor.csj.YYUtils.PicID = "946817143";
        com.valsanor.csj.YYUtils.BannerPosID2 = "946817138";
        com.valsanor.csj.YYUtils.InterteristalPosID2 = "946817163";
        com.valsanor.csj.YYUtils.PicXiaohuaID = "946817148";
        com.valsanor.csj.YYUtils.PicOrWorldID = "946817154";
        if (isBaiduAdShow(con)) {
            com.valsanor.csj.YYUtils.SplashPosID = "892612319";
            com.valsanor.csj.YYUtils.PicID = "970220355";
            com.valsanor.csj.YYUtils.BannerPosID2 = "970220356";
            com.valsanor.csj.YYUtils.InterteristalPosID2 = "970220353";
            com.valsanor.csj.YYUtils.PicXiaohuaID = "970220355";
            com.valsanor.csj.YYUtils.PicOrWorldID = "970220355";
        }

        if (s.equalsIgnoreCase("oppo")) {
            endDay = 40;
        } else if (s.equalsIgnoreCase("vivo")) {
            endDay = 30;
        } else if (s.equalsIgnoreCase("xiaomi")) {
            endDay = 5;
        } else if (s.equalsIgnoreCase("baidu")) {
            endDay = 1;
        } else if (s.equalsIgnoreCase("qq")) {
            endDay = 1;
        } else if (s.equalsIgnoreCase("360")) {
            endDay = 1;
        } else if (s.equalsIgnoreCase("huawei")) {
            endDay = 5;
        }
    }

    public static void init2(Context con) {
        isInit2 = true;
        if (com.valsanor.utils.SPUtils.getXieyi(con) || isEndDay(con) || isBaiduAdShow(con)) {
            UMConfigure.init(con, null, null, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(false);

            MyAppActivity.typeApp = "258";
            String appversion = AnalyticsConfig.getChannel(con) + "_" + getAppVersionName(con);
            ParamManager.getInstance().init(con, "258", appversion, 258);
            CommonUtils.initMyBackDialog(con, TYPE_AD);
            ParamManager.getInstance().getSetAd(con, 258);
            Map<String, Boolean> interceptPropertyInfoMap = new HashMap<>();
            if (!isBaiduAdShow(con)) {
                interceptPropertyInfoMap.put("mac_address", false);
                interceptPropertyInfoMap.put("android_id", false);
                interceptPropertyInfoMap.put("oaid", false);
                interceptPropertyInfoMap.put("hieib", false);
                interceptPropertyInfoMap.put("mipaddr", false);
                //禁止读取的隐私信息
                GlobalSetting.setAgreeReadPrivacyInfo(interceptPropertyInfoMap);
                //是否允许获取新安装的应用列表。true即获取新安装的应用列表。
                GlobalSetting.setEnableCollectAppInstallStatus(false);
                //禁用hieib参数
                Map<String, Boolean> blackList = new HashMap<>();
                blackList.put("hieib", false);
                GlobalSetting.setConvOptimizeInfo(blackList);
                //增加上报数据
                Map<String, String> extraUserData = new HashMap<>();
                extraUserData.put("shakable", "0");//自定义shakalbe字段，是否支持摇一摇，1-支持，0-不支持
                GlobalSetting.setExtraUserData(extraUserData);
            } else {
                //是否允许获取新安装的应用列表。true即获取新安装的应用列表。
                GlobalSetting.setEnableCollectAppInstallStatus(true);
            }
            MultiProcessFlag.setMultiProcess(false);
            GDTAdSdk.initWithoutStart(con, YYUtils.APPID);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                }

                @Override
                public void onStartFailed(Exception e) {
                    Log.e("gdt onStartFailed:", e.toString());
                }
            });

            TTAdSdk.init(con, buildConfig(con));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {

                }

                @Override
                public void fail(int code, String msg) {

                }
            });
        }
    }

    private static TTAdConfig buildConfig(Context con) {
        if (!isBaiduAdShow(con)) {
            return new TTAdConfig.Builder()
                    .appId(com.valsanor.csj.YYUtils.APPID)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .customController(new TTCustomController() {
                        @Override
                        public boolean isCanUseAndroidId() {
                            return super.isCanUseAndroidId();
                        }
                    })
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(com.valsanor.csj.YYUtils.APPID)
                    .allowShowNotify(true)
                    .debug(false)
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(false)
                    .customController(new com.bytedance.sdk.openadsdk.TTCustomController() {
                        @Override
                        public boolean isCanUseAndroidId() {
                            return super.isCanUseAndroidId();
                        }
                    })
                    .build();
        }
    }

    public static String isShowAdType = "pjkidsdrawingchaohai_splash";
    public static String isShowAdType2 = "pjkidsdrawingchaohai_pic";
    public static String isShowAdType4 = "pjkidsdrawingchaohai_banner";

    public static int isShowAdType(Context con, String t) {
        String isShow = ParamManager.getInstance().getAdType(t);
        if (isShow != null && !isShow.equalsIgnoreCase("") && isShow.length() != 0) {
            return Integer.valueOf(isShow);
        } else {
            return TYPE_CSJ;
        }
    }

    public static void showBannerByHome(Activity con, ViewGroup adcontent) {
        if (isload(con).equalsIgnoreCase(showAd) || isload(con).equalsIgnoreCase(showAdNoInt)) {
            if (isShowAdType(con, isShowAdType4) == TYPE_GDT) {
                YYUtils.showBanner2(con, adcontent);
            } else {
                com.valsanor.csj.YYUtils.showBanner2(con, adcontent);
            }
        }
    }

    public static void showPic(Activity con, ViewGroup adcontent) {
        if (isload(con).equalsIgnoreCase(showAd) || isload(con).equalsIgnoreCase(showAdNoInt)) {
            if (isShowAdType(con, isShowAdType2) == TYPE_GDT) {
                YYUtils.showNativeExpressAd(con, adcontent);
            } else {
                com.valsanor.csj.YYUtils.showPicXiaoHua(con, adcontent);

            }
        }
    }

    public static void showBack(Activity con) {
        if (isload(con).equalsIgnoreCase(showAd) || isload(con).equalsIgnoreCase(showAdNoInt)) {
            MyBackDialog backDialog = CommonUtils.getMyBackDialog(con, TYPE_AD, true);
            backDialog.mBtnClose.setVisibility(View.VISIBLE);
            if (AnalyticsConfig.getChannel(con).equalsIgnoreCase("huawei")) {
                if (isBaiduAdShow(con)) {
                    showPic(con, backDialog.getViewAd());
                }
            } else {
                showPic(con, backDialog.getViewAd());
            }
        } else {
            CommonUtils.getMyBackDialog(con, TYPE_AD, false);
        }
    }

    public static void showPicOrWorld(Activity con, ViewGroup adcontent) {
        if (isload(con).equalsIgnoreCase(showAd) || isload(con).equalsIgnoreCase(showAdNoInt)) {
            if (isShowAdType(con, isShowAdType2) == TYPE_GDT) {
                YYUtils.showNativeTuWeng(con, adcontent);
            } else {
                com.valsanor.csj.YYUtils.showPicOrWorld(con, adcontent);
            }
        }
    }

    public static void showXieyi(Activity con) {
        if (isload(con).equalsIgnoreCase(showAd) && !com.valsanor.utils.SPUtils.getXieyi(con)) {
            MyXieyiChickDialog xieyiDialog = CommonUtils.getMyXieyiChickDialog(con, TYPE_AD, true);
            if (xieyiDialog != null) {
                LinearLayout adcontent = xieyiDialog.getViewAd();
                xieyiDialog.mBtnClose.setVisibility(View.VISIBLE);
                if (AnalyticsConfig.getChannel(con).equalsIgnoreCase("huawei")) {
                    if (isBaiduAdShow(con)) {
                        showPic(con, adcontent);
                    }
                } else {
                    showPic(con, adcontent);
                }
            }
        } else {
            CommonUtils.getMyXieyiChickDialog(con, TYPE_AD, false);
        }
    }

    public static UnifiedInterstitialAD showInerstitialByHome2(Activity con, UnifiedInterstitialADListener interstitialADListener) {
        if (isload(con).equalsIgnoreCase(showAd)) {
            return YYUtils.showInerstitial2(con, interstitialADListener, null);
        } else {
            return null;
        }
    }

    public static MyBackDialog showSuo(Activity con) {
        MyBackDialog backDialog = null;
        if (isload(con).equalsIgnoreCase(showAd)) {
            backDialog = CommonUtils.getMyBackDialog(con, TYPE_AD, false);
            backDialog.mBtnClose.setVisibility(View.VISIBLE);
            backDialog.mTvTitle.setText("看完视频就可以解锁哦！");
            backDialog.mTvOK.setText("看视频");
        } else {
            backDialog = CommonUtils.getMyBackDialog(con, TYPE_AD, false);
        }
        return backDialog;
    }

    public static boolean isBaiduAdShow(Context con) {
        String tt = SPUtils.getHuaweiTime(con);
        long time = 0;
        if (tt != null) {
            time = Long.valueOf(tt);
        }
        int num = SPUtils.getHuaweiNum(con);
        long t = System.currentTimeMillis() / 1000;
        long s = (time + 24 * 60 * 60);
        long endTime = t - s;
        if (endTime > 0) {
            // 每隔一天以上计数一次
            num++;
            SPUtils.setHuaweiNum(con, num);
            SPUtils.setHuaweiTime(con, t + "");
            return num > 1;
        } else {
            return num > 1;
        }
    }

    public static void onResume(Context context) {
        if (com.valsanor.utils.SPUtils.getXieyi(context) || isEndDay(context) || isBaiduAdShow(context)) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onPause(Context context) {
        if (com.valsanor.utils.SPUtils.getXieyi(context) || isEndDay(context) || isBaiduAdShow(context)) {
            MobclickAgent.onPause(context);
        }
    }
}
