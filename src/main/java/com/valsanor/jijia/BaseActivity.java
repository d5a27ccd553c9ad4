/*
 * Base class for the game's screens. It wires a Header view's back button, title and right button,
 * and lets a screen close every registered screen through one broadcast. Subclasses call
 * setContentView and then initHeader before setTitle, setRight or setLeft, because those methods
 * do nothing while mHeader is null. initFinishBroadcastReceiver registers a receiver that finishes
 * the activity on ACTION_FINISH, and onDestroy unregisters it. sendFinishBroadcastReceiver sends
 * that action to every screen that registered.
 */
package com.valsanor.jijia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Header;

public abstract class BaseActivity extends FragmentActivity {
	protected Header mHeader;
	protected ImageButton mBtnLeft;
	protected Button mBtnRight;
	private static final int VIBRATE_DURATION = 20;
	/**
	 * Every instance holds the same action string, so one sendFinishBroadcastReceiver call reaches
	 * each registered screen.
	 */
	protected String ACTION_FINISH = "finish_broadcast";
	BroadcastReceiver mFinishBroadcastReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Only activities that called initFinishBroadcastReceiver have a receiver. Unregistering a
		// receiver that was never registered throws, so this check is needed.
		if (mFinishBroadcastReceiver != null)
			unregisterReceiver(mFinishBroadcastReceiver);

	}

	protected void initHeader() {
		// A layout without a header view leaves mHeader null, and every header method then does
		// nothing.
		mHeader = (Header) findViewById(R.id.header);
		if (mHeader != null) {
			// By default the left button closes the screen; setLeft can replace this listener.
			mHeader.findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}

	}

	protected void setTitle(String title) {
		if (mHeader != null) {
			((TextView) mHeader.findViewById(R.id.tvTitle)).setText(title);
		}
	}

	protected void setRight(String text, View.OnClickListener listener) {
		if (mHeader != null) {
			// The button is looked up once and cached. A null text or listener keeps the current
			// one.
			if (mBtnRight == null)
				mBtnRight = (Button) mHeader.findViewById(R.id.btnRight);
			mBtnRight.setVisibility(View.VISIBLE);
			if (text != null)
				mBtnRight.setText(text);
			if (listener != null)
				mBtnRight.setOnClickListener(listener);
		}
	}


	protected void setLeft(View.OnClickListener listener) {
		if (mHeader != null) {
			if (mBtnLeft == null)
				mBtnLeft = (ImageButton) mHeader.findViewById(R.id.btnLeft);
			mBtnLeft.setVisibility(View.VISIBLE);
			if (listener != null)
				mBtnLeft.setOnClickListener(listener);
		}
	}

	private void vibrate(long duration) {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// The pattern is a zero-length delay followed by one buzz of the given length; -1 means it
		// does not repeat.
		long[] pattern = { 0L, duration };
		vibrator.vibrate(pattern, -1);
	}

	protected void initFinishBroadcastReceiver() {
		mFinishBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				finish();
			}
		};
		registerReceiver(mFinishBroadcastReceiver, new IntentFilter(ACTION_FINISH));
	}

	protected void sendFinishBroadcastReceiver() {
		sendBroadcast(new Intent(ACTION_FINISH));
	}
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
