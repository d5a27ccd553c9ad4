/*
 * Full-picture hint screen. It shows GameActivity.picSource for the 1-based level passed in the
 * intent, under a header titled with the hint label. When isload returns "1", an interstitial from
 * SevenUtils.showInerstitialByHome2 is loaded, can be shown from the header button, and is
 * reloaded after each close. A static counter also shows the interstitial on every third start,
 * 500 ms after onStart.
 */
package com.valsanor.jijia;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PhotoActivity extends BaseActivity {
	int index = -1;
	int top;
	ImageView img;
	SharedPreferences mSettings;
	/**
	 * Static, so the count is shared by all instances for the life of the process and is not
	 * saved.
	 */
	static int flag;

	UnifiedInterstitialAD mUnifiedInterstitialAD;
	private int level;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.pt_photo);// 绑定布局文件
		// The level defaults to 0 when the intent has no level extra.
		level = getIntent().getIntExtra("level", 0);

		initHeader();
		setTitle("大图提示");

		if (SevenUtils.isload(this).equalsIgnoreCase("1")) {
			setRight("精品", new View.OnClickListener() {				
				@Override
				public void onClick(View view) {
					// Checks the flag and the ad object again at click time.
					if (SevenUtils.isload(PhotoActivity.this).equalsIgnoreCase("1") && mUnifiedInterstitialAD != null) {
						mUnifiedInterstitialAD.show();
					}
				}
			});
		}

		img = (ImageView) findViewById(R.id.img);
		// The level is 1-based: level 5 shows picSource[4].
		img.setImageResource(GameActivity.picSource[level - 1]);
		mUnifiedInterstitialAD = SevenUtils.showInerstitialByHome2(PhotoActivity.this, new UnifiedInterstitialADListener() {		
			@Override
			public void onVideoCached() {
			}			
			@Override
			public void onRenderSuccess() {
			}	
			@Override
			public void onRenderFail() {
			}		
			@Override
			public void onNoAD(AdError error) {
			}
			@Override
			public void onADReceive() {
			}	
			@Override
			public void onADOpened() {
			}	
			@Override
			public void onADLeftApplication() {
			}
			@Override
			public void onADExposure() {
			}	
			@Override
			public void onADClosed() {
				// Reloads after each close so the next show has a fresh ad.
				mUnifiedInterstitialAD.loadAD();
			}
			@Override
			public void onADClicked() {
			}
		});

		// The ad is loaded only when isload returns "1"; otherwise the show calls below are
		// skipped by the same check.
		if (SevenUtils.isload(this).equalsIgnoreCase("1") && mUnifiedInterstitialAD != null) {
			mUnifiedInterstitialAD.loadAD();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// 每三次进入弹一次插屏广告
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// The counter is checked before it is incremented, so the 1st, 4th and 7th starts
				// (flag 0, 3 and 6) show the ad and the other starts only count.
				if (flag % 3 == 0) {
					if (SevenUtils.isload(PhotoActivity.this).equalsIgnoreCase("1") && mUnifiedInterstitialAD != null) {
						mUnifiedInterstitialAD.show();
					}
				}
				flag = flag + 1;
			}
		}, 500);

	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	/**
	 * Adapter over asset file names. It decodes each cell's image from assets on every getView
	 * call, with no cache.
	 */
	public class LevelAdapter extends BaseAdapter {
		Context context;

		List<String> list = null;

		LayoutInflater inflater;

		public LevelAdapter(List<String> inList, Context context) {
			this.list = inList;
			this.context = context;
			this.inflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.pt_simple_level_item, null);
				viewHolder = new ViewHolder();
				convertView.setTag(viewHolder);
				viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
				viewHolder.text = (TextView) convertView.findViewById(R.id.text);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.text.setText("第" + (position + 1) + "关");
			// getImageFromAssetsFile returns null for an asset that cannot be opened, which leaves
			// the cell with no image.
			viewHolder.image.setImageDrawable(getImageFromAssetsFile(list.get(position)));
			return convertView;
		}

		class ViewHolder {
			ImageView image;
			TextView text;
		}
	}

	/**
	 * Opens the named asset, decodes it into a Bitmap and wraps it in a drawable. It returns null
	 * if the open fails, and closes the stream in finally.
	 */
	private BitmapDrawable getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		BitmapDrawable drawable = null;
		AssetManager am = getResources().getAssets();
		InputStream is = null;
		try {
			is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			drawable = new BitmapDrawable(getResources(), image);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}

		return drawable;
	}
}
