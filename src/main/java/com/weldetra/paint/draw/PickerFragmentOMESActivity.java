/*
 * Shows the main layout only briefly: onCreate starts DrawActivity and finishes at once, and any
 * touch that reaches the screen before it closes also finishes it.
 */
package com.weldetra.paint.draw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * Pass-through entry screen that opens DrawActivity and closes itself.
 */
public class PickerFragmentOMESActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Intent newIntent = new Intent(PickerFragmentOMESActivity.this, DrawActivity.class);
		startActivity(newIntent);
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
