package com.valsanor;

/**
 * The date and the per-channel day counts that the SevenUtils checks compare with; set by
 * com.bralarex.drawing.SevenUtils.init.
 */
public class CommonData {
    /**
     * Null, and the counts 0, until that init sets them.
     */
    public static String endTime;
    public static int day_oppo;
    public static int day_vivo;
    public static int day_xiaomi;
    public static int day_huawei;
    public static int day_360;
    public static int day_qq;
    public static int day_baidu;
}
