package com.qq.e.comm.managers.setting;

import java.util.Map;

/**
 * Stand-in for the Tencent ad SDK's privacy settings; with no SDK here nothing is collected, so
 * there is nothing to restrict.
 */
public class GlobalSetting {
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }

    public static void setExtraUserData(Map<String, String> data) {
    }
}
