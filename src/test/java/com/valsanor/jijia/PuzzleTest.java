/*
 * Drives the picture-sliding puzzle through Robolectric, always by the app's own navigation.
 * menu() taps Home's Puzzle button, and open() builds whatever activity the last click started,
 * checking its class first, so every screen runs with the real intent and its extras. The tests
 * share one model of a level: game.board holds one number per cell, with 0 as the blank, and
 * game.tiles holds the clickable views at the same indices. The tests cover sliding and solving,
 * the saved unlock it causes, locked and open levels in the level grid, the hint picture, the
 * about dialog, distinct picture pieces and the parity rule that keeps generated boards solvable.
 */
package com.valsanor.jijia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralarex.drawing.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The picture puzzle as Home's Puzzle button opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {

    /**
     * Pops the intent that the last click on `from` started, fails unless it names `expected`,
     * then creates, starts and resumes that activity with the same intent so its extras, such as
     * "level", reach it.
     */
    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Returns the puzzle menu exactly as a user reaches it: Home is built, its Puzzle button
     * clicked, and the started menu activity built from that intent.
     */
    private static MenuActivity menu() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.bralarex.drawing.R.id.btnPuzzle).performClick();
        return open(home, MenuActivity.class);
    }

    /**
     * Finds the index of the 0 that marks the blank by linear scan; a board without a 0 would run
     * past the end and throw ArrayIndexOutOfBoundsException.
     */
    private static int emptyCell(GameActivity game) {
        int empty = 0;
        while (game.board[empty] != 0) {
            empty++;
        }
        return empty;
    }

    @Test
    public void playSlidesTilesAndSolvingUnlocksTheNextLevel() {
        MenuActivity menu = menu();
        menu.findViewById(R.id.menu_button_play).performClick();
        GameActivity game = open(menu, GameActivity.class);
        assertEquals(1, game.level);
        assertEquals("第1关", ((TextView) game.findViewById(R.id.tvTitle)).getText().toString());

        int empty = emptyCell(game);
        // Picks a cell in the blank's own row of the 4-column board: its right neighbour when the
        // blank is in column 0, else its left one, e.g. blank 4 gives 5 and blank 7 gives 6.
        int beside = empty % 4 == 0 ? empty + 1 : empty - 1;
        int tile = game.board[beside];
        // Six cells on is one row down and two columns across, or six back once it wraps past 12,
        // so this cell never touches the blank: blank 0 gives 6, blank 9 gives 3.
        int far = (empty + 6) % 12;
        int[] before = game.board.clone();
        // A click on a tile not beside the blank must leave the board untouched.
        game.tiles[far].performClick();
        assertArrayEquals(before, game.board);
        game.tiles[beside].performClick();
        assertEquals(tile, game.board[empty]);
        assertEquals(0, game.board[beside]);
        // The cell the tile left is now the blank, drawn with a BitmapDrawable that holds no
        // bitmap.
        assertNull(((android.graphics.drawable.BitmapDrawable) game.tiles[beside].getDrawable()).getBitmap());

        // One move from solved: 11 sits at index 11 beside the blank at 10, so clicking index 11
        // slides it left and leaves 1..11 followed by 0. The click handler reads this replaced
        // array, not the tile images.
        game.board = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0, 11 };
        game.tiles[11].performClick();
        assertEquals("恭喜过关！", ShadowToast.getTextOfLatestToast());
        // Solving level 1 writes solve_1 into the private "Settings" preferences, and
        // SPUtils.getLevel then reports level 2 as reached.
        assertTrue(game.getSharedPreferences("Settings", 0).getBoolean("solve_1", false));
        assertEquals(2, SPUtils.getLevel(game));

        menu.findViewById(R.id.menu_button_level).performClick();
        LevelActivity levels = open(menu, LevelActivity.class);
        GridView grid = (GridView) levels.findViewById(R.id.level_grid);
        assertEquals(GameActivity.picSource[0], grid.getAdapter().getItem(0));
        // Level 2 is open but still unsolved, so its cell shows the placeholder rather than its
        // picture, yet a click on position 1 starts it with level extra 2.
        assertEquals(R.drawable.placeholder, grid.getAdapter().getItem(1));
        grid.performItemClick(null, 1, 1);
        assertEquals(2, shadowOf(levels).getNextStartedActivity().getIntExtra("level", 0));
    }

    @Test
    public void noTwoPiecesOfALevelsPictureLookAlike() {
        // Each level is started directly with its level extra; pieces are compared pairwise with
        // Bitmap.sameAs, which needs equal size, config and pixels, and the message numbers pieces
        // from 1.
        for (int level = 1; level <= Constants.ALL_LEVEL; level++) {
            GameActivity game = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("level", level)).setup().get();
            for (int i = 0; i < game.pieces.length; i++) {
                for (int j = i + 1; j < game.pieces.length; j++) {
                    assertFalse("level " + level + ", pieces " + (i + 1) + " and " + (j + 1), game.pieces[i].sameAs(game.pieces[j]));
                }
            }
        }
    }

    @Test
    public void lockedLevelSaysWhatToPassAndOpenLevelStarts() {
        MenuActivity menu = menu();
        menu.findViewById(R.id.menu_button_level).performClick();
        LevelActivity levels = open(menu, LevelActivity.class);
        GridView grid = (GridView) levels.findViewById(R.id.level_grid);
        // The grid has one cell per level.
        assertEquals(Constants.ALL_LEVEL, grid.getAdapter().getCount());
        // Position 5 is level 6, locked when nothing is solved; the toast names level 5, the level
        // to pass, and no activity is started.
        grid.performItemClick(null, 5, 5);
        assertEquals("请通过第5关，才能进入下一关", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(levels).getNextStartedActivity());
        grid.performItemClick(null, 0, 0);
        assertEquals(1, open(levels, GameActivity.class).level);
    }

    @Test
    public void hintShowsTheWholePicture() {
        MenuActivity menu = menu();
        menu.findViewById(R.id.menu_button_play).performClick();
        GameActivity game = open(menu, GameActivity.class);
        // The hint button starts PhotoActivity, whose image must come from the same drawable
        // resource as level 1's picture.
        game.findViewById(R.id.btnRight).performClick();
        PhotoActivity photo = open(game, PhotoActivity.class);
        ImageView img = (ImageView) photo.findViewById(R.id.img);
        assertEquals(GameActivity.picSource[0], shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsTheVersion() {
        // The about dialog only needs an activity to show on; the menu serves.
        DialogUtils.showAbout(menu());
        TextView version = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.about_version);
        assertEquals("version 1.0", version.getText().toString());
    }

    @Test
    public void everyBoardHoldsEachNumberOnceAndIsSolvable() {
        // Board shapes as rows and columns, each generated 20 times because the shuffle is random.
        int[][] sizes = { { 3, 4 }, { 3, 3 }, { 4, 4 }, { 2, 5 } };
        for (int[] size : sizes) {
            int rows = size[0];
            int cols = size[1];
            for (int round = 0; round < 20; round++) {
                int[] board = PuzzleUtils.generateSolvableNumbers(rows, cols);
                int n = rows * cols;
                boolean[] seen = new boolean[n];
                int blank = -1;
                for (int i = 0; i < n; i++) {
                    // Marks each value as seen, so a value repeated anywhere fails here, and one
                    // outside 0..n-1 throws; with n distinct values in n cells every number
                    // appears exactly once.
                    assertTrue(!seen[board[i]]);
                    seen[board[i]] = true;
                    if (board[i] == 0) {
                        blank = i;
                    }
                }
                // Each slide swaps two cells and moves the blank one step, so the permutation's
                // parity (blank counted as n) always equals the parity of the blank's distance home.
                int inversions = 0;
                for (int i = 0; i < n; i++) {
                    for (int j = i + 1; j < n; j++) {
                        // The blank becomes n, so it sorts last as in the solved order.
                        int a = board[i] == 0 ? n : board[i];
                        int b = board[j] == 0 ? n : board[j];
                        if (a > b) {
                            inversions++;
                        }
                    }
                }
                // How far the blank sits from the bottom-right corner in rows plus columns, e.g.
                // blank 5 on a 3 by 4 board is at row 1, column 1, giving 1 + 2 = 3.
                int distance = (rows - 1 - blank / cols) + (cols - 1 - blank % cols);
                // An odd inversion count must pair with an odd distance: 3 inversions with
                // distance 3 gives 6, which passes.
                assertEquals(0, (inversions + distance) % 2);
            }
        }
    }
}
