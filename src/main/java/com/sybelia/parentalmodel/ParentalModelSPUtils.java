/*
 * Reads and writes two integers and one boolean in the private "parentalmodel" SharedPreferences
 * file through static getters and setters. Each call opens the file by name from the given
 * Context, so the file is the only state the methods share.
 */
package com.sybelia.parentalmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class ParentalModelSPUtils {
	private static final String DB = "parentalmodel";
	private static final String USE = "use";
	private static final String REST = "rest";
	
	
	
	public static int getUse(Context context){
		SharedPreferences sp = context.getSharedPreferences(DB,
				Context.MODE_PRIVATE);
		// Yields 0 until setUse has stored a value.
		return sp.getInt(USE, 0);
	}
	
	public static void setUse(Context context,int use){
		SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
		Editor ed = sp.edit();
		ed.putInt(USE, use);
		// commit() writes synchronously, so a getUse call that follows sees the new value.
		ed.commit();
	}
	
	public static int getRest(Context context){
		SharedPreferences sp = context.getSharedPreferences(DB,
				Context.MODE_PRIVATE);
		// Like getUse, this yields 0 until a value has been stored.
		return sp.getInt(REST, 0);
	}
	
	public static void setRest(Context context,int rest){
		SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
		Editor ed = sp.edit();
		ed.putInt(REST, rest);
		ed.commit();
	}
	
	
	private static final String SETPRESSTION = "setpresstion";
	public static Boolean getSetPresstion(Context context){
		SharedPreferences sp = context.getSharedPreferences(DB,
				Context.MODE_PRIVATE);
		// Yields false until setSetPresstion has stored a value.
		return sp.getBoolean(SETPRESSTION, false);
	}
	
	public static void setSetPresstion(Context context,boolean setPresstion){
		SharedPreferences sp = context.getSharedPreferences(DB, Context.MODE_PRIVATE);
		Editor ed = sp.edit();
		ed.putBoolean(SETPRESSTION, setPresstion);
		ed.commit();
	}
}
