/*
 * Wraps SharedPreferences reads and writes for app settings stored in two private files, pintu and
 * zijian, with one getter and one setter per key. Each getter opens its file by name on every call
 * and returns a fixed default when the key is absent. Each setter writes a single key through
 * commit, which persists before returning and reports a result that is dropped here. MoreActivity
 * uses the suo and suo2 pair to keep its two entry buttons locked until a reward video callback
 * saves true.
 */
package com.bralarex.drawing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All members are static and nothing is cached, so every getter sees the latest committed value.
 */
public class SPUtils {

	/**
	 * This file holds the counters, the share and unlock flags, and the time and count pair.
	 * Because it is separate from DB_NAME, a key with the same spelling in the other file never
	 * collides.
	 */
	private final static String DB = "pintu";

    public static int getFirst(Context context) {
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        // Returns 0 until saveFist has stored a value.
        return settings.getInt("first", 0);
    }

    public static int getSecond(Context context) {
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        return settings.getInt("second", 0);
    }

    public static int getScore(Context context) {
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        // The score starts at 10 when nothing is saved, while first and second start at 0.
        return settings.getInt("score", 10);
    }

    /**
     * Spelled saveFist, but it writes the same first key that getFirst reads.
     */
    public static void saveFist(Context context,int n) {
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("first", n);
        // commit writes synchronously on the calling thread, and its boolean success result is
        // dropped.
        editor.commit();
    }

    public static void saveSecond(Context context,int n) {
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("second", n);
        editor.commit();
    }

    public static void saveScore(Context context,int n) {
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("score", n);
        editor.commit();
    }

    public static void saveGuide(Context context,boolean n){
        SharedPreferences settings = context.getSharedPreferences(DB,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("Guide",n);
        editor.commit();
    }
    public static boolean getGuide(Context context){
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        // The Guide flag reads false until saveGuide stores a value.
        return settings.getBoolean("Guide",false);
    }
    public static void saveShare(Context context,boolean n){
        SharedPreferences settings = context.getSharedPreferences(DB,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("share",n);
        editor.commit();
    }

    public static boolean getShare(Context context){
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        // The share, PinFen and share_* flags are independent keys in the same file, and each
        // reads false until saved.
        return settings.getBoolean("share",false);
    }

    public static void savePinFen(Context context,boolean n){
        SharedPreferences settings = context.getSharedPreferences(DB,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("PinFen",n);
        editor.commit();
    }
    public static boolean getPinFen(Context context){
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        return settings.getBoolean("PinFen",false);
    }
    public static void saveShareCrash(Context context,boolean n){
        SharedPreferences settings = context.getSharedPreferences(DB,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("share_crash",n);
        editor.commit();
    }

    public static boolean getShareCrash(Context context){
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        return settings.getBoolean("share_crash",false);
    }
    public static void saveShareHongbao(Context context,boolean n){
        SharedPreferences settings = context.getSharedPreferences(DB,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("share_hongbao",n);
        editor.commit();
    }

    public static boolean getShareHongbao(Context context){
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        return settings.getBoolean("share_hongbao",false);
    }
    public static void saveShareGun(Context context,boolean n){
        SharedPreferences settings = context.getSharedPreferences(DB,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("share_gun",n);
        editor.commit();
    }

    public static boolean getShareGun(Context context){
        SharedPreferences settings = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        return settings.getBoolean("share_gun",false);
    }

    /**
     * These key constants belong to the zijian file only; the pintu methods use string literals
     * instead.
     */
    private static final String IS_MUSIC_OPEN = "isMusicOpen";
    private static final String IS_SHARE_OPEN = "isShareOpen";
    private static final String MUSIC_PATH = "music_path";
    private static final String MUSIC_NUM = "music_num";
    private static final String PIC_PATH = "pic_path";

    /**
     * The second preferences file, used only by the music, share, picture and isSelf accessors.
     */
    private static final String DB_NAME = "zijian";

    private static final String IS_SELF = "isSelf";

    public static boolean getMusicIsOpen(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Music counts as on when never set, unlike IS_SHARE_OPEN, which defaults to false.
        return sp.getBoolean(IS_MUSIC_OPEN, true);
    }

    public static void setMusicIsOpen(Context context, boolean isOpen){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IS_MUSIC_OPEN, isOpen);
        editor.commit();
    }

    public static int getMuiscNum(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Defaults to 9 when no value is saved; setMuiscNum stores any int with no range check.
        return sp.getInt(MUSIC_NUM, 9);
    }

    public static void setMuiscNum(Context context, int num){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(MUSIC_NUM, num);
        editor.commit();
    }

    public static boolean getShareIsOpen(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(IS_SHARE_OPEN, false);
    }

    public static void setShareIsOpen(Context context, boolean isOpen){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IS_SHARE_OPEN, isOpen);
        editor.commit();
    }

    public static String getMusicPath(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Returns null, not an empty string, when no path has been saved, so callers have to
        // handle null.
        return sp.getString(MUSIC_PATH, null);
    }

    public static void setMusicPath(Context context, String filePath){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Storing a null path through putString removes the key, after which getMusicPath returns
        // null again.
        editor.putString(MUSIC_PATH, filePath);
        editor.commit();
    }

    public static String getPicPath(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // Like the music path, this returns null when nothing has been saved.
        return sp.getString(PIC_PATH, null);
    }

    public static void setPicPath(Context context, String filePath){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PIC_PATH, filePath);
        editor.commit();
    }
    public static boolean getIsSelf(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // isSelf reads true when it has never been set.
        return sp.getBoolean(IS_SELF, true);
    }

    public static void setIsSelf(Context context, boolean isSelf){
        SharedPreferences sp = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(IS_SELF, isSelf);
        editor.commit();
    }

    /**
     * Lock state of MoreActivity's first button. It reads false until a reward video completion or
     * error saves true, and MoreActivity only ever saves true.
     */
    public static boolean getSuoOpen(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        return sp.getBoolean("suo", false);
    }

    public static void saveSuoOpen(Context context, boolean isOpen){
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("suo", isOpen);
        editor.commit();
    }


    /**
     * The same lock for the second button, stored under the separate key suo2, so unlocking one
     * button leaves the other unchanged.
     */
    public static boolean getSuoOpen2(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        return sp.getBoolean("suo2", false);
    }

    public static void saveSuoOpen2(Context context, boolean isOpen){
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("suo2", isOpen);
        editor.commit();
    }

    public static String getHuaweiTime(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        // Returns null when unset; the key string is identical to the method name.
        return sp.getString("getHuaweiTime", null);
    }

    public static void setHuaweiTime(Context context, String str){
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("getHuaweiTime", str);
        editor.commit();
    }
    public static int getHuaweiNum(Context context){
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        // A counter paired with the time string above, kept in the pintu file with a default of 0.
        return sp.getInt("getHuaweiNum", 0);
    }

    public static void setHuaweiNum(Context context, int num){
        SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("getHuaweiNum", num);
        editor.commit();
    }
}
