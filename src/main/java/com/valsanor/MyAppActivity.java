package com.valsanor;

/**
 * The app's type code for the maker's services, set by SevenUtils.init2.
 */
public class MyAppActivity {
    /**
     * Null until SevenUtils.init2 sets it; the class holds no instance state.
     */
    public static String typeApp;
}
