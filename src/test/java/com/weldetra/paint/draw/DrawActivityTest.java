/*
 * Exercises the drawing screen on native graphics, so pixels that DrawingPanel draws can be read
 * back from panel.bitmap. open() reaches the screen through Home and More: the first tap on entry
 * 2 shows a MyBackDialog, its OK is clicked, and only the second tap starts DrawActivity. The
 * tests then feed synthetic touch streams to the panel and check pixels against panel.lastImage or
 * a gray background. The rest of the class follows new file, save, share and gallery, and checks
 * the brushes XML parser, which runs on ShadowXmlParse, installed for the class.
 */
package com.weldetra.paint.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralarex.drawing.HomeActivity;
import com.bralarex.drawing.MoreActivity;
import com.bralarex.drawing.Touches;
import com.engine.app_paint.GenericFileProvider;
import com.tongliang.draw.R;
import com.valsanor.MyBackDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

/**
 * The neon drawing screen as More's entry 2 opens it once unlocked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowXmlParse.class)
public class DrawActivityTest {

    private static DrawActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.bralarex.drawing.R.id.btnMore).performClick();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        more.findViewById(com.bralarex.drawing.R.id.btn2).performClick();
        ((MyBackDialog) ShadowDialog.getLatestDialog()).mTvOK.performClick();
        // Runs whatever the OK click posted to the main looper before the entry is tapped again.
        ShadowLooper.idleMainLooper();
        more.findViewById(com.bralarex.drawing.R.id.btn2).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
    }

    /**
     * Sends down, five moves and up along a fixed y, x from 40 to 240, 10 ms apart from one down
     * time. The points go straight to dispatchTouchEvent, so they are in the panel's own
     * coordinates. The last two points are both at 240, so the up adds no length.
     */
    private static void stroke(DrawingPanel panel, int y) {
        long t = SystemClock.uptimeMillis();
        float[] xs = { 40, 80, 120, 160, 200, 240, 240 };
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, xs[i], y, 0));
        }
    }

    @Test
    public void penInAChosenColourAndSizeThenUndoByTouch() {
        DrawActivity draw = open();
        DrawingPanel panel = draw.panel;
        View brushRow = draw.findViewById(R.id.hsv_brushes_holder_extended);
        // The brush row starts shown; the first tap on iv_brushes hides it and the second brings
        // it back for the choices below.
        assertEquals(View.VISIBLE, brushRow.getVisibility());
        Touches.tap(draw.findViewById(R.id.iv_brushes));
        assertEquals(View.GONE, brushRow.getVisibility());
        Touches.tap(draw.findViewById(R.id.iv_brushes));
        Touches.tap(draw.findViewById(R.id.iv_pen_brush));
        // The sixth colour and the sixth size are chosen, and choosing a size hides the row again.
        Touches.tap(((ViewGroup) draw.findViewById(R.id.ll_brushes_holder)).getChildAt(5));
        Touches.tap(((ViewGroup) draw.findViewById(R.id.ll_brushes_size_holder)).getChildAt(5));
        assertEquals(View.GONE, brushRow.getVisibility());
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        // Touches.drag takes window coordinates, so the panel's window location is added; the
        // points land at panel x 40, 150 and 240 on y 100.
        Touches.drag(panel, new float[][] { { at[0] + 40, at[1] + 100 }, { at[0] + 150, at[1] + 100 }, { at[0] + 240, at[1] + 100 } });
        // lastImage still holds the picture from before this stroke, as the next asserts show, and
        // undo must restore exactly that.
        Bitmap before = panel.lastImage.copy(Bitmap.Config.ARGB_8888, false);
        assertEquals(Color.BLUE, panel.bitmap.getPixel(150, 100));
        // A pixel 10 px off the line is also blue, so the chosen size draws well wider than a
        // hairline.
        assertEquals(Color.BLUE, panel.bitmap.getPixel(150, 110));
        assertFalse(before.getPixel(150, 100) == Color.BLUE);
        // Far from the stroke nothing changed.
        assertEquals(before.getPixel(150, 200), panel.bitmap.getPixel(150, 200));

        Touches.tap(draw.findViewById(R.id.iv_undo));
        assertTrue(before.sameAs(panel.bitmap));
    }

    @Test
    public void everyDrawModeLeavesAMark() {
        DrawActivity draw = open();
        DrawingPanel panel = draw.panel;
        stroke(panel, 300);
        Bitmap gray = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        gray.eraseColor(Color.GRAY);
        // Eleven brush controls plus iv_delete; each is clicked, the canvas is reset to plain
        // gray, and a stroke at y 100 must change at least one pixel.
        int[] modes = { R.id.iv_craion_brush, R.id.iv_pen_brush, R.id.iv_marker_brush, R.id.iv_air_brush, R.id.iv_normal_brush, R.id.iv_neon_brush,
                R.id.iv_neon_random_brush, R.id.iv_scratch_brush, R.id.iv_rainbow_brush, R.id.iv_stripes_brush, R.id.iv_fireflies_brush, R.id.iv_delete };
        for (int mode : modes) {
            draw.findViewById(mode).performClick();
            panel.changeBackground(gray);
            stroke(panel, 100);
            // The resource entry name becomes the failure message, so a failing mode names itself.
            assertFalse(draw.getResources().getResourceEntryName(mode), gray.sameAs(panel.bitmap));
        }
    }

    /**
     * Runs work on a daemon thread and waits up to 5 s; a thread still alive then gives false, and
     * being a daemon it cannot keep the JVM from exiting.
     */
    private static boolean endsWithin(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
        thread.join(5000);
        return !thread.isAlive();
    }

    @Test
    public void smallestBrushesEndAndThePenTakesEveryNewColour() throws Exception {
        DrawActivity draw = open();
        DrawingPanel oil = new DrawingPanel(draw);
        // The oil mode at neon radius 2 must finish its set-up within the limit.
        oil.changeNeonRadius(2);
        assertTrue(endsWithin(() -> oil.changeDrawMode(DrawingPanel.OIL_BRUSH_MODE, Color.BLACK)));
        DrawingPanel stripes = new DrawingPanel(draw);
        // This panel is never attached to a window, so it gets a drawing cache and a 100 by 100
        // layout by hand; a down at its centre at radius 1 must then return in time.
        stripes.setDrawingCacheEnabled(true);
        stripes.layout(0, 0, 100, 100);
        stripes.changeNeonRadius(1);
        stripes.changeDrawMode(DrawingPanel.NEON_STRIPES, Color.BLACK);
        assertTrue(endsWithin(() -> stripes.onTouch(stripes, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0))));

        DrawingPanel panel = draw.panel;
        panel.changeDrawMode(DrawingPanel.FOUNTAIN_PEN, Color.BLACK);
        // Of two colour changes the later one must win for the fountain pen.
        panel.changeColor(Color.RED);
        panel.changeColor(Color.BLUE);
        stroke(panel, 100);
        assertEquals(Color.BLUE, panel.bitmap.getPixel(150, 110));
    }

    @Test
    public void newSaveShareAndGallery() throws Exception {
        DrawActivity draw = open();
        DrawingPanel panel = draw.panel;
        stroke(panel, 100);
        draw.findViewById(R.id.iv_new_file).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.BLACK, panel.bitmap.getPixel(150, 100));
        assertEquals(Color.BLACK, panel.bitmap.getPixel(10, 10));

        // Saved pictures go to the public Pictures folder, in a subfolder named after the app.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), draw.getString(R.string.app_name));
        draw.findViewById(R.id.iv_save_button).performClick();
        String[] saved = dir.list();
        assertEquals(1, saved.length);
        // One save gives one file, named by digits only with a .jpg extension, that must decode.
        assertTrue(saved[0].matches("\\d+\\.jpg"));
        assertNotNull(BitmapFactory.decodeFile(new File(dir, saved[0]).getPath()));

        // Registers the provider under the package name plus ".fileprovider" so the content Uri
        // that sharing produces can be opened below.
        Robolectric.setupContentProvider(GenericFileProvider.class, draw.getPackageName() + ".fileprovider");
        draw.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(draw).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        try (InputStream in = draw.getContentResolver().openInputStream(shared)) {
            // The shared image is read back through the content resolver and must be twice the
            // panel's width.
            assertEquals(panel.getWidth() * 2, BitmapFactory.decodeStream(in).getWidth());
        }

        draw.findViewById(R.id.iv_gallery).performClick();
        Intent intent = shadowOf(draw).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.vp_gallery);
        // The gallery gets one page per file in the save folder.
        assertEquals(dir.list().length, pager.getAdapter().getCount());
    }

    @Test
    public void pickerOpensTheDrawingScreenAndCloses() {
        // Only setup runs, and the picker must start DrawActivity and finish itself.
        PickerFragmentOMESActivity picker = Robolectric.buildActivity(PickerFragmentOMESActivity.class).setup().get();
        assertEquals(DrawActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void brushesParserDefaultsAndMalformedXml() {
        // Brush x has empty attributes, y has full ones and z none; the parser must return all
        // three.
        String xml = "<brush_list><brush name=\"x\" color=\"\" style=\"neon\" draw_color=\"\" size=\"\" />"
                + "<brush name=\"y\" color=\"#FF00FF00\" style=\"neon\" draw_color=\"#FF0000FF\" size=\"30\" /><brush name=\"z\" style=\"neon\" /></brush_list>";
        java.util.List<Brush> brushes = new BrushesParser(new ByteArrayInputStream(xml.getBytes())).parse();
        assertEquals(3, brushes.size());
        for (Brush plain : new Brush[] { brushes.get(0), brushes.get(2) }) {
            // Empty or missing colours fall back to black and an empty or missing size to 12.
            assertEquals(Color.BLACK, plain.getColor());
            assertEquals(Color.BLACK, plain.getDrawColor());
            assertEquals(12, plain.getSize());
        }
        // "#FF00FF00" and "#FF0000FF" are opaque green and blue.
        assertEquals(Color.GREEN, brushes.get(1).getColor());
        assertEquals(Color.BLUE, brushes.get(1).getDrawColor());
        assertEquals(30, brushes.get(1).getSize());
        // Truncated XML yields null rather than an exception.
        assertNull(new BrushesParser(new ByteArrayInputStream("<brush_list><brush".getBytes())).parse());
    }
}
