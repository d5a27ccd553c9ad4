/*
 * Runs the SevenUtils initializers once with the application context, when the process starts and
 * before any activity is created.
 */
package com.valsanor.jijia;

import android.app.Application;

public class App extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		SevenUtils.init(this);
		com.bralarex.drawing.SevenUtils.init(this);
		com.bralarex.drawing.SevenUtils.init2(this);
	}
}
