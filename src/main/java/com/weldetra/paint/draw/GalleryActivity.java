/*
 * Shows a swipeable gallery of the image files named by the launching intent's "images_name" array
 * and "directory" string, one page per name through GalleryAdapter.
 */
package com.weldetra.paint.draw;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

public class GalleryActivity extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.tongliang.draw.R.layout.gallery_image);
		
		Bundle extras = getIntent().getExtras();
		
		ViewPager pager = (ViewPager) findViewById(com.tongliang.draw.R.id.vp_gallery);
		pager.setAdapter(new GalleryAdapter(this, extras.getStringArray("images_name"), extras.getString("directory")));
		
		
	}

	
}
