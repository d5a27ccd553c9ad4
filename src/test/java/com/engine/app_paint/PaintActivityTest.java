/*
 * Opens the painter through Home's New button, sends touch sequences straight to its drawing view,
 * presses Save, and decodes the newest PNG in the KidsDrawing folder to check its pixels. save()
 * relies on the toast repeating the saved file's name and on names that sort in save order.
 * canvas() relies on the drawing view being the first child of the canvas container. brushRules
 * checks BrushesGenerator on its own, without an activity.
 */
package com.engine.app_paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.BlendMode;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bralarex.drawing.HomeActivity;
import com.bralarex.drawing.R;
import com.engine.app_paint.paint.BrushesGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The painter as Home's New button opens it: strokes, fill and save, and the brush rules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintActivityTest {

    private com.bralarex.drawing.PaintActivity painter(String imagePath) {
        // Reuses only the intent that the New button records, so the test follows wherever that
        // button leads.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnNew).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(com.bralarex.drawing.PaintActivity.class.getName(), intent.getComponent().getClassName());
        // With a path, the painter opens that picture as its background; null leaves the plain
        // white canvas.
        if (imagePath != null) {
            intent.putExtra("imagePath", imagePath);
        }
        return Robolectric.buildActivity(com.bralarex.drawing.PaintActivity.class, intent).setup().get();
    }

    private static void stroke(View canvas, float[][] points) {
        // All events share one down time and are 10 ms apart; the first is DOWN and the last UP,
        // so a single point sends only DOWN, as the fill tap needs.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, points[i][0], points[i][1], 0));
        }
    }

    private static Bitmap save(PaintActivity painter) {
        // listFiles returns null while the folder does not exist yet, and that case counts as zero
        // files.
        File[] before = savedDir().listFiles();
        painter.findViewById(R.id.btnSave).performClick();
        File[] files = savedDir().listFiles();
        // Each save must add exactly one file.
        assertEquals((before == null ? 0 : before.length) + 1, files.length);
        // Takes the name that sorts last, which is the newest only if names grow with save time.
        File newest = files[0];
        for (File file : files) {
            if (file.getName().compareTo(newest.getName()) > 0) {
                newest = file;
            }
        }
        assertTrue(newest.getName().endsWith(".png"));
        assertEquals(newest.getName(), ShadowToast.getTextOfLatestToast());
        return BitmapFactory.decodeFile(newest.getPath());
    }

    private static File savedDir() {
        return new File(Environment.getExternalStorageDirectory().getPath() + "/KidsDrawing");
    }

    private static View canvas(PaintActivity painter) {
        // The drawing view is the container's first child, and touches go to it directly.
        return ((ViewGroup) painter.findViewById(R.id.canvas)).getChildAt(0);
    }

    @Test
    public void strokeIsSavedInTheBrushColourOnWhite() {
        PaintActivity painter = painter(null);
        // The stroke is drawn after the brush button, and the saved pixels are expected in red.
        painter.findViewById(R.id.btnBrush).performClick();
        // Five points along y = 100 from x 40 to 280 make DOWN, three MOVEs and UP; (150,100) and
        // (250,100) lie on the line and (150,200) lies off it.
        stroke(canvas(painter), new float[][] { { 40, 100 }, { 120, 100 }, { 200, 100 }, { 280, 100 }, { 280, 100 } });
        Bitmap saved = save(painter);
        assertEquals(Color.RED, saved.getPixel(150, 100));
        assertEquals(Color.RED, saved.getPixel(250, 100));
        assertEquals(Color.WHITE, saved.getPixel(150, 200));
    }

    @Test
    public void fillColoursTheInsideOfAClosedStroke() {
        PaintActivity painter = painter(null);
        painter.findViewById(R.id.btnBrush).performClick();
        // Ends where it began, closing a square from (50,50) to (200,200).
        stroke(canvas(painter), new float[][] { { 50, 50 }, { 200, 50 }, { 200, 200 }, { 50, 200 }, { 50, 50 }, { 50, 50 } });
        painter.findViewById(R.id.btnColor).performClick();
        // After the colour button the fill is expected in blue.
        painter.findViewById(R.id.btnFill).performClick();
        // The canvas takes only the touch-down of a fill tap: Android then sends it nothing more.
        stroke(canvas(painter), new float[][] { { 125, 125 } });
        Bitmap saved = save(painter);
        // (125,125) and (90,160) lie inside the square, (20,20) and (250,250) lie outside it, and
        // (125,50) lies on its red top edge.
        assertEquals(Color.BLUE, saved.getPixel(125, 125));
        assertEquals(Color.BLUE, saved.getPixel(90, 160));
        assertEquals(Color.WHITE, saved.getPixel(20, 20));
        assertEquals(Color.WHITE, saved.getPixel(250, 250));
        assertEquals(Color.RED, saved.getPixel(125, 50));
    }

    @Test
    public void pictureGivenAsImagePathIsTheBackground() throws Exception {
        // A 40×30 green picture, much smaller than the canvas.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PaintActivity painter = painter(file.getPath());
        Bitmap saved = save(painter);
        View canvas = canvas(painter);
        // The saved picture is as wide as the canvas, and green near both far corners shows the
        // picture covers the whole area.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(Color.GREEN, saved.getPixel(5, 5));
        assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() - 5, saved.getHeight() - 5));
    }

    @Test
    public void brushRules() {
        BrushesGenerator brushes = new BrushesGenerator(RuntimeEnvironment.getApplication());
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;

        // Neon: the coloured halo at twice the width and a white core at half of it.
        assertEquals(2, brushes.getMagicPaint().size());
        assertEquals(Color.RED, brushes.getMagicPaint(0).getColor());
        // The 0.01 delta absorbs float rounding in the width products.
        assertEquals(brushes.getStrokeWidth() * 2, brushes.getMagicPaint(0).getStrokeWidth(), 0.01);
        assertEquals(Color.WHITE, brushes.getMagicPaint(1).getColor());
        assertEquals(brushes.getStrokeWidth() / 2, brushes.getMagicPaint(1).getStrokeWidth(), 0.01);
        // An index past the end of the list gives null instead of throwing.
        assertNull(brushes.getMagicPaint(2));

        // This width is overridden: the eraser uses a fixed 8 dp, which is 16 px at density 2, and
        // its paint is four times that, 64 px.
        brushes.setStrokeWidth(30);
        brushes.setBrush(BrushesGenerator.BRUSH_ERASE);
        assertEquals(8 * density, brushes.getStrokeWidth(), 0.01);
        Paint eraser = brushes.getMagicPaint(0);
        assertEquals(8 * density * 4, eraser.getStrokeWidth(), 0.01);
        // BlendMode.CLEAR clears the pixels under the eraser to transparent.
        assertEquals(BlendMode.CLEAR, eraser.getBlendMode());

        // Each shape brush has five paints, and the fifth carries a path effect.
        for (int shape : new int[] { BrushesGenerator.BRUSH_STAR, BrushesGenerator.BRUSH_HEART, BrushesGenerator.BRUSH_TRIANGLE, BrushesGenerator.BRUSH_CIRCLE }) {
            brushes.setBrush(shape);
            assertEquals(5, brushes.getMagicPaint().size());
            assertTrue(brushes.getMagicPaint(4).getPathEffect() != null);
        }
    }
}
