/*
 * Application class that adds nothing to the platform's default start-up.
 */
package com.weldetra.paint.draw;

import android.app.Application;

public class DrawApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
