/*
 * Static banner hooks: loadBanner builds a Bundle of request extras with content rating "G" and
 * "npa" set to "1".
 */
package com.engine.ad;

import android.content.Context;
import android.os.Bundle;

public class Banner {
	public static void loadBanner(Context context, String hash) {
		Bundle extras = new Bundle();
		extras.putString("max_ad_content_rating", "G");
		extras.putString("npa", "1");
	}

	public static void show(Context context) {

	}

	public interface OnBannerListener {
		void onShow();
	}
}
