/*
 * Writes PNG files into the folder that Home's getPath reports, then opens the art grid by tapping
 * Home's Art button, which starts ImageGridActivity. The tests check that the grid lists the
 * pictures newest first and lays out a visible cell for each. They also check that tapping the
 * first cell starts ImageDetailActivity with that file's path, and that the detail screen shows
 * the decoded picture. The grid activity is reopened after each new file because the listing is
 * taken when it opens. Without the folder the grid is empty.
 */
package com.wisesharksoftware.localgallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.bralarex.drawing.HomeActivity;
import com.bralarex.drawing.R;
import com.bralarex.drawing.Touches;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The saved-art gallery as Home's Art button opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedArtGalleryTest {

    /**
     * Saves a 30 by 20 picture of one colour; PNG ignores the quality value.
     */
    private static void savePicture(File file, int color, long modified) throws Exception {
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The time is set after the stream is closed, since writing the file would otherwise leave
        // the modification time at now.
        file.setLastModified(modified);
    }

    private static GridView openGallery(HomeActivity home) {
        Touches.tap(home.findViewById(R.id.btnArt));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(com.bralarex.drawing.ImageGridActivity.class.getName(), intent.getComponent().getClassName());
        com.bralarex.drawing.ImageGridActivity grid = Robolectric.buildActivity(com.bralarex.drawing.ImageGridActivity.class, intent).setup().get();
        // The grid activity sets the GridView itself as its content, so it is the content frame's
        // first child.
        return (GridView) ((android.view.ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Every picture is a cell that can be seen, and a touch on the first cell shows the newest picture. */
    private static void touchFirstCell(GridView grid, File newest, int color) {
        // Every item must be a laid-out child of nonzero size, so no picture is left off screen.
        assertEquals(grid.getAdapter().getCount(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue("cell " + i, grid.getChildAt(i).getWidth() > 0 && grid.getChildAt(i).getHeight() > 0);
        }
        // The grid's context is the activity hosting it, whose started intents are read next.
        Activity activity = (Activity) grid.getContext();
        Touches.tap(grid.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.bralarex.drawing.ImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest.getPath(), detail.getStringExtra("path"));
        com.bralarex.drawing.ImageDetailActivity shown = Robolectric.buildActivity(com.bralarex.drawing.ImageDetailActivity.class, detail).setup().get();
        ImageView view = (ImageView) ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The detail view shows the picture at its saved width, with the colour it was saved in.
        assertEquals(30, bitmap.getWidth());
        assertEquals(color, bitmap.getPixel(10, 10));
    }

    @Test
    public void gridShowsSavedPicturesNewestFirstAndATouchOpensOne() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        File dir = new File(home.getPath());
        dir.mkdirs();
        // 1,000,000 ms against 2,000,000 ms later makes new.png the newer file.
        savePicture(new File(dir, "old.png"), Color.RED, 1_000_000L);
        touchFirstCell(openGallery(home), new File(dir, "old.png"), Color.RED);

        savePicture(new File(dir, "new.png"), Color.BLUE, 2_000_000L);
        GridView grid = openGallery(home);
        assertEquals(new File(dir, "new.png"), grid.getAdapter().getItem(0));
        assertEquals(new File(dir, "old.png"), grid.getAdapter().getItem(1));
        touchFirstCell(grid, new File(dir, "new.png"), Color.BLUE);
    }

    @Test
    public void missingFolderGivesAnEmptyGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Under Robolectric the folder does not exist until something creates it, and the grid
        // must then be empty rather than fail.
        assertEquals(false, new File(home.getPath()).exists());
        assertEquals(0, openGallery(home).getAdapter().getCount());
    }
}
