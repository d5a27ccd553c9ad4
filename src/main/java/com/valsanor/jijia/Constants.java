/*
 * Total number of levels and the SharedPreferences key names that the screens share.
 */
package com.valsanor.jijia;

public class Constants {
	public static final int ALL_LEVEL = 70;
	public static final String PREF_LEVEL = "Level";
	public static final String PREF_SOUND = "Sound";
	public static final String PREF_COIN_COUNT = "CoinCount";
	

}
