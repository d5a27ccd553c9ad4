/*
 * Level-select screen. It shows a grid of Constants.ALL_LEVEL cells; a cell shows the level's
 * picture once its solve_N preference is true and a placeholder otherwise. Tapping a cell opens
 * GameActivity for that level, but only when the progress stored by SPUtils.getLevel is at least
 * the cell's zero-based position. The grid is rebuilt in onStart so newly solved levels appear on
 * return, and onStop saves the scroll position so onStart can restore it. When SevenUtils.isload
 * returns "1", a header button shows a reward video, which is reloaded after each close.
 */
package com.valsanor.jijia;

import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.valsanor.gdt.YYUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LevelActivity extends BaseActivity {
	/**
	 * First visible grid position, saved in onStop. It is -1 until the first stop, so the first
	 * onStart does not scroll.
	 */
	int index = -1;
	int top;
	GridView level_grid;
	SharedPreferences mSettings;
	/**
	 * Static counter shared by all instances, incremented 500 ms after each onStart.
	 */
	static int flag;

	private RewardVideoAD rewardVideoAD;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.pt_level);// 绑定布局文件

		initHeader();
		setTitle(getString(R.string.level_title));

		mSettings = getSharedPreferences("Settings", MODE_PRIVATE);
		level_grid = (GridView) this.findViewById(R.id.level_grid);

		if (SevenUtils.isload(this).equalsIgnoreCase("1")) {
			setRight("精品", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					rewardVideoAD.showAD();

				}
			});
		}

		// The ad is created after the button listener, which works because the listener reads
		// rewardVideoAD only when it is clicked.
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
				// Reloads after each close so the next tap has a fresh video to show.
				LevelActivity.this.rewardVideoAD.loadAD();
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
	public void onStart() {
		super.onStart();
		List<Integer> list = new ArrayList<Integer>();
		// Levels are 1-based here while picSource is 0-based, so level i uses picSource[i - 1];
		// for example, a solved level 1 shows picSource[0].
		for (int i = 1; i <= Constants.ALL_LEVEL; i++) {
			if (mSettings.getBoolean("solve_" + i, false)) {
				list.add(GameActivity.picSource[i - 1]);
			} else {
				list.add(R.drawable.placeholder);
			}
		}
		LevelAdapter mAdapter = new LevelAdapter(list, this);
		level_grid.setAdapter(mAdapter);
		level_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position is zero-based. With a stored level of 3, positions 0 to 3 (levels 1 to
				// 4) open, and position 4 shows the toast asking the player to pass level 4.
				if (SPUtils.getLevel(LevelActivity.this)< position) {
					Toast.makeText(LevelActivity.this, "请通过第"+position+"关，才能进入下一关", Toast.LENGTH_SHORT).show();
				} else {

					Intent intent = new Intent(LevelActivity.this, GameActivity.class);
					// GameActivity receives the 1-based level number.
					intent.putExtra("level", position + 1);

					startActivity(intent);
					LevelActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				}

			}
		});
		if (index >= 0) {
			level_grid.setSelection(index);
		}

		// The Handler is created in onStart on the main thread, so the increment runs there after
		// 500 ms.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				flag = flag + 1;
			}
		}, 500);
	}

	@Override
	public void onStop() {
		super.onStop();
		// getChildAt(0) is null when the grid has no visible children, so top falls back to 0.
		index = level_grid.getFirstVisiblePosition();
		View v = level_grid.getChildAt(0);
		top = (v == null) ? 0 : v.getTop();
	}

	/**
	 * Adapter over drawable resource ids, one per level, in level order.
	 */
	public class LevelAdapter extends BaseAdapter {
		Context context;
		List<Integer> list = null;
		LayoutInflater inflater;

		public LevelAdapter(List<Integer> inList, Context context) {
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
			// A cell is inflated only when no recycled view is passed, and its views are cached in
			// a ViewHolder stored as the tag. Recycled views reuse that tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.pt_simple_level_item, null);
				viewHolder = new ViewHolder();
				convertView.setTag(viewHolder);
				viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
				viewHolder.text = (TextView) convertView.findViewById(R.id.text);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The label is 1-based: position 0 reads as level 1.
			viewHolder.text.setText("第" + (position + 1) + "关");
			viewHolder.image.setImageResource(list.get(position));
			return convertView;
		}

		class ViewHolder {
			ImageView image;
			TextView text;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Applies a slide back to the right after finishing, the reverse of the slide used to open
		// screens.
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	/**
	 * Decodes an asset file into a drawable and returns null when the file cannot be opened. The
	 * stream is closed in finally whether or not decoding succeeds.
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
