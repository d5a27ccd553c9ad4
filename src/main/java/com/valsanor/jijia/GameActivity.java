/*
 * Cuts the level's picture into a 3 x 4 grid of pieces and builds one ImageView per cell. board
 * holds the tile number in each cell, row-major, and is the only game state: each tap may swap a
 * tile with the empty cell and then shows the whole board again. Solving records the level in the
 * "Settings" preferences and may unlock the next level.
 */
package com.valsanor.jijia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The sliding-picture puzzle of one level ("level", 1-based): a ROWS x COLS board whose tile k
 * shows piece k of the level's picture and 0 is the empty cell.
 */
public class GameActivity extends BaseActivity {
	/**
	 * One picture per level, level i at index i - 1.
	 */
	public static int[] picSource = {
			R.drawable.pic_1, R.drawable.pic_2, R.drawable.pic_3, R.drawable.pic_4, R.drawable.pic_5, R.drawable.pic_6, R.drawable.pic_7,
			R.drawable.pic_8, R.drawable.pic_9, R.drawable.pic_10, R.drawable.pic_11, R.drawable.pic_12, R.drawable.pic_13, R.drawable.pic_14,
			R.drawable.pic_15, R.drawable.pic_16, R.drawable.pic_17, R.drawable.pic_18, R.drawable.pic_19, R.drawable.pic_20, R.drawable.pic_21,
			R.drawable.pic_22, R.drawable.pic_23, R.drawable.pic_24, R.drawable.pic_25, R.drawable.pic_26, R.drawable.pic_27, R.drawable.pic_28,
			R.drawable.pic_29, R.drawable.pic_30, R.drawable.pic_31, R.drawable.pic_32, R.drawable.pic_33, R.drawable.pic_34, R.drawable.pic_35,
			R.drawable.pic_36, R.drawable.pic_37, R.drawable.pic_38, R.drawable.pic_39, R.drawable.pic_40, R.drawable.pic_41, R.drawable.pic_42,
			R.drawable.pic_43, R.drawable.pic_44, R.drawable.pic_45, R.drawable.pic_46, R.drawable.pic_47, R.drawable.pic_48, R.drawable.pic_49,
			R.drawable.pic_50, R.drawable.pic_51, R.drawable.pic_52, R.drawable.pic_53, R.drawable.pic_54, R.drawable.pic_55, R.drawable.pic_56,
			R.drawable.pic_57, R.drawable.pic_58, R.drawable.pic_59, R.drawable.pic_60, R.drawable.pic_61, R.drawable.pic_62, R.drawable.pic_63,
			R.drawable.pic_64, R.drawable.pic_65, R.drawable.pic_66, R.drawable.pic_67, R.drawable.pic_68, R.drawable.pic_69, R.drawable.pic_70
	};
	static final int ROWS = 3;
	static final int COLS = 4;

	int level;
	/**
	 * board[i] is the tile number in cell i; cell i sits at row i / COLS and column i % COLS.
	 */
	int[] board;
	Bitmap[] pieces = new Bitmap[ROWS * COLS];
	ImageView[] tiles = new ImageView[ROWS * COLS];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pt_game);
		// Levels are 1-based and default to 1; picSource is read at level - 1.
		level = getIntent().getIntExtra("level", 1);
		initHeader();
		setTitle("第" + level + "关");
		setRight("提示", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GameActivity.this, PhotoActivity.class);
				intent.putExtra("level", level);
				startActivity(intent);
			}
		});

		Bitmap picture = BitmapFactory.decodeResource(getResources(), picSource[level - 1]);
		// Integer division drops leftover pixels: a picture 1003 wide gives pieces 250 wide, and
		// the last 3 columns are never shown.
		int w = picture.getWidth() / COLS;
		int h = picture.getHeight() / ROWS;
		// A quarter of the screen's width minus the 2-pixel margins on each side.
		int size = getResources().getDisplayMetrics().widthPixels / COLS - 4;
		GridLayout grid = (GridLayout) findViewById(R.id.board);
		for (int i = 0; i < tiles.length; i++) {
			// Piece i is cut from column i % COLS and row i / COLS, so pieces are in row-major
			// order.
			pieces[i] = Bitmap.createBitmap(picture, (i % COLS) * w, (i / COLS) * h, w, h);
			tiles[i] = new ImageView(this);
			tiles[i].setScaleType(ImageView.ScaleType.FIT_XY);
			GridLayout.LayoutParams params = new GridLayout.LayoutParams();
			params.width = size;
			// Keeps each piece's shape: size 266 with pieces 250 x 333 gives a height of 266 * 333
			// / 250 = 354.
			params.height = size * h / w;
			params.setMargins(2, 2, 2, 2);
			// A final copy for the listener, since the loop variable cannot be captured.
			final int position = i;
			tiles[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tap(position);
				}
			});
			grid.addView(tiles[i], params);
		}
		board = PuzzleUtils.generateSolvableNumbers(ROWS, COLS);
		showBoard();
	}

	void showBoard() {
		for (int i = 0; i < tiles.length; i++) {
			// Tile k shows piece k, which sits at index k - 1 of the solved picture.
			tiles[i].setImageBitmap(board[i] == 0 ? null : pieces[board[i] - 1]);
			// The empty cell is shown as grey with no image.
			tiles[i].setBackgroundColor(board[i] == 0 ? Color.LTGRAY : Color.TRANSPARENT);
		}
	}

	/**
	 * Slides the tapped tile into the empty cell when the two share a side; other taps move nothing.
	 */
	void tap(int position) {
		// Takes the first cell holding 0 as the empty cell.
		int empty = 0;
		while (board[empty] != 0) {
			empty++;
		}
		// Row plus column distance is 1 only for a side neighbour: cell 5 next to an empty cell 6
		// gives 0 + 1, while an empty cell 10 gives 1 + 1 = 2, a diagonal, which is ignored.
		int rowDistance = Math.abs(position / COLS - empty / COLS);
		int colDistance = Math.abs(position % COLS - empty % COLS);
		if (rowDistance + colDistance != 1) {
			return;
		}
		// Moving a tile is a swap of the two cells.
		board[empty] = board[position];
		board[position] = 0;
		SoundUtils.playSlide();
		showBoard();
		if (isSolved()) {
			solved();
		}
	}

	boolean isSolved() {
		// Only cells 0 to 10 are checked against 1 to 11; once they match, the last cell must hold
		// the 0.
		for (int i = 0; i < board.length - 1; i++) {
			if (board[i] != i + 1) {
				return false;
			}
		}
		return true;
	}

	private void solved() {
		SoundUtils.playCongrats();
		// Saved under "solve_" plus the level number, whether or not a later level is unlocked.
		getSharedPreferences("Settings", MODE_PRIVATE).edit().putBoolean("solve_" + level, true).commit();
		// Play goes on at the next level, up to the last one.
		if (level < Constants.ALL_LEVEL && level + 1 > SPUtils.getLevel(this)) {
			SPUtils.saveLevel(this, level + 1);
		}
		Toast.makeText(this, "恭喜过关！", Toast.LENGTH_SHORT).show();
	}
}
