/*
 * Main menu. Play opens GameActivity at the level stored by SPUtils, and Level opens
 * LevelActivity, each after a click sound. onCreate loads the sounds and the sound preference, and
 * adds a banner when SevenUtils.isload matches SevenUtils.showAd. It also counts launches through
 * SPUtils and opens the store page when the stored count is 10 or 30. A reward video is created
 * and loaded in onCreate, shown on the first onResume of an instance when isload returns "1", and
 * reloaded after each close. onResume and onPause report to MobclickAgent.
 */
package com.valsanor.jijia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.valsanor.gdt.YYUtils;

import java.util.Map;

public final class MenuActivity extends Activity implements View.OnClickListener {
	Button menu_button_play;
	Button menu_button_level;
	Button menu_button_jump;
	Button menu_button_mouse;
	Button menu_button_pop;
	SharedPreferences mSettings;
	LinearLayout mView1;
	LinearLayout mView2;


	/**
	 * Limits the automatic ad to the first onResume of this instance. A new instance starts at
	 * false again.
	 */
	boolean isShow=false;
	private RewardVideoAD rewardVideoAD;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pt_menu);

		menu_button_play = (Button) findViewById(R.id.menu_button_play);
		menu_button_level = (Button) findViewById(R.id.menu_button_level);


		menu_button_play.setOnClickListener(this);
		menu_button_level.setOnClickListener(this);

		mSettings = getSharedPreferences("Settings", MODE_PRIVATE);
		SoundUtils.load(this);
		// Sound defaults to on when the preference was never written.
		SoundUtils.soundOn = mSettings.getBoolean(Constants.PREF_SOUND, true);

		/**
		 * 这里是banner广告
		 */
		if(SevenUtils.isload(this).equalsIgnoreCase(SevenUtils.showAd)){

			// The ad container is emptied before SevenUtils adds the banner, so existing children
			// do not remain next to it.
			ViewGroup parent = (ViewGroup) findViewById(R.id.viewAd);
			parent.removeAllViews();

			ViewGroup container = (ViewGroup) findViewById(R.id.viewAd);
			SevenUtils.showBannerByGame(this, container);
		}

		// 第10次和第30次打开时请求评分
		int nowopen = SPUtils.getOpen(this);
		// The count is checked before it is incremented. For example, a stored value of 10 opens
		// the store page and then 11 is saved.
		if (nowopen == 10 || nowopen == 30) {
			Toast.makeText(this, getResources().getString(R.string.app_name) + "请给五星好评哦！", Toast.LENGTH_SHORT).show();
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		nowopen++;
		SPUtils.saveOpen(this, nowopen);
		
		this.rewardVideoAD = new RewardVideoAD(this, YYUtils.RewardVideo, new RewardVideoADListener() {
			@Override
			public void onVideoCached() {
			}			
			@Override
			public void onVideoComplete() {
			}			
			@Override
			public void onReward(Map<String, Object> map) {
			}			
			@Override
			public void onADShow() {
			}
			
			@Override
			public void onADLoad() {
			}
			
			@Override
			public void onADExpose() {
			}
			
			@Override
			public void onADClose() {
				// Reloads after each close so a later show has a fresh video.
				MenuActivity.this.rewardVideoAD.loadAD();
			}
			
			@Override
			public void onADClick() {
		   }

			@Override
			public void onError(AdError error) {
			}			

		});
		this.rewardVideoAD.loadAD();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);	
		
		if (SevenUtils.isload(this).equalsIgnoreCase("1")&&!this.isShow) {
			this.isShow=true;
		    this.rewardVideoAD.showAD();
	     }
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back closes the menu at once and the event is consumed; any other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else
			return false;
	}

	@Override
	public void onClick(View v) {
		SoundUtils.playClick();
		if (v.getId() == R.id.menu_button_play) {
			Intent intent = new Intent(this, GameActivity.class);
			// The stored level value is passed unchanged as the level extra.
			intent.putExtra("level", SPUtils.getLevel(this));
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		} else if (v.getId() == R.id.menu_button_level) {
			startActivity(new Intent(this, LevelActivity.class));
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

	/**
	 * Builds an exit confirmation. When isload returns "1", the second setNegativeButton replaces
	 * the cancel button with one that shows the reward video.
	 */
	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("退出游戏");
		builder.setMessage("确定退出游戏吗!!");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {		
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		if (SevenUtils.isload(this).equalsIgnoreCase("1")) {
			builder.setNegativeButton("更多好玩", new DialogInterface.OnClickListener() {		
				@Override
				public void onClick(DialogInterface dialog, int which) {
				  rewardVideoAD.showAD();
				}
			});
		}
		builder.create();
		builder.show();
	}

}
