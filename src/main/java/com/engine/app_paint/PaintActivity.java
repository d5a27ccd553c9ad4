/*
 * Builds a drawing screen whose CanvasView stacks two bitmaps: a background (white, or a decoded
 * picture) that afterwards only the fill tool changes, and a transparent layer redrawn from the
 * whole list of strokes after every touch. The buttons change shared state that the view reads on
 * the next touch-down: the BrushesGenerator's brush and colour, the palette index, and a one-shot
 * fill flag. A stroke copies the brush's paints when it starts and grows one path per paint as the
 * finger moves. Saving flattens both bitmaps into a new PNG.
 */
package com.engine.app_paint;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bralarex.drawing.R;
import com.engine.app_paint.paint.BrushesGenerator;
import com.engine.app_paint.paint.DrawUtils;
import com.engine.app_paint.paint.FloodFill;
import com.engine.app_paint.paint.MagicPathes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The painter: magic-brush strokes over a white canvas, or over the picture given as "imagePath",
 * with an eraser, a fill tool and saving into the saved-art folder.
 */
public class PaintActivity extends Activity {
    /**
     * Last draw priority handed out; MagicPathes counts it up for every new stroke.
     */
    public static long priority = 0;

    /**
     * Colours the colour button cycles through; the fill tool also takes its colour from here via
     * colorIndex.
     */
    private static final int[] PALETTE = { Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW, Color.MAGENTA, Color.BLACK };

    private BrushesGenerator brushes;
    private CanvasView canvasView;
    private View btnFill;
    private int colorIndex = 0;
    /**
     * Set by the fill button and cleared by the next touch-down on the canvas, so one fill is made
     * per press.
     */
    private boolean fillNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        // Created before the canvas view, whose touch handling reads the current brush and paints
        // from it.
        brushes = new BrushesGenerator(this);
        // A null extra leaves the canvas plain white.
        canvasView = new CanvasView(this, getIntent().getStringExtra("imagePath"));
        ((ViewGroup) findViewById(R.id.canvas)).addView(canvasView);
        btnFill = findViewById(R.id.btnFill);

        findViewById(R.id.btnBrush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps through the drawing brushes 0..16; from the eraser it starts again at 0.
                brushes.setBrush((brushes.getBrush() + 1) % (BrushesGenerator.BRUSH_CIRCLE + 1));
            }
        });
        findViewById(R.id.btnColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps round the palette: from index 5 (black), (5 + 1) % 6 gives 0, back to red.
                colorIndex = (colorIndex + 1) % PALETTE.length;
                brushes.setBrushColor(PALETTE[colorIndex]);
            }
        });
        findViewById(R.id.btnEraser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brushes.setBrush(BrushesGenerator.BRUSH_ERASE);
            }
        });
        btnFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing again before touching the canvas cancels the fill; the selected state
                // mirrors the flag.
                fillNext = !fillNext;
                btnFill.setSelected(fillNext);
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The resource string is appended without a separator, so any separator must come from the
        // string itself.
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + getString(R.string.saved_dir));
        dir.mkdirs();
        // The millisecond timestamp names the file, so each save makes a new file rather than
        // replacing one.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            canvasView.picture().compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, file.getName(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The canvas: the background (white, or the picture stretched to fit, with the fills) under a
     * layer that holds the strokes, drawn again in priority order whenever one changes.
     */
    private class CanvasView extends View {
        private final String imagePath;
        /**
         * Strokes in the order their touch-downs happened; the layer is rebuilt from this list.
         */
        private final List<MagicPathes> strokes = new ArrayList<>();
        private Bitmap background;
        private Bitmap layer;
        /**
         * The stroke under the finger, which ACTION_MOVE and ACTION_UP extend.
         */
        private MagicPathes current;
        /**
         * The previous touch point, used as the curve control point on the next move.
         */
        private float lastX, lastY;

        CanvasView(Context context, String imagePath) {
            super(context);
            this.imagePath = imagePath;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Both bitmaps exist only from here on, at the view's real size; a new size rebuilds
            // the background from white and the picture.
            background = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            background.eraseColor(Color.WHITE);
            if (imagePath != null) {
                // decodeFile returns null for a missing or undecodable file, which leaves the
                // white canvas.
                Bitmap picture = BitmapFactory.decodeFile(imagePath);
                if (picture != null) {
                    DrawUtils.convertSizeFill(picture, background);
                }
            }
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Stroke paths keep their coordinates, so redrawing puts the existing strokes onto the
            // new layer.
            drawStrokes();
        }

        private void drawStrokes() {
            // The layer is rebuilt from scratch on every call instead of only adding the newest
            // segment, so it must be cleared first.
            layer.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(layer);
            // Each new MagicPathes takes the next priority, so the list is in priority order.
            for (MagicPathes stroke : strokes) {
                // paint and pathes are parallel lists filled together on touch-down, so path i is
                // drawn with paint i.
                for (int i = 0; i < stroke.paint.size(); i++) {
                    canvas.drawPath(stroke.pathes.get(i), stroke.paint.get(i));
                }
            }
            // Only schedules onDraw; the bitmaps are already up to date.
            invalidate();
        }

        Bitmap picture() {
            // A mutable copy, so drawing the layer onto it leaves the shown background unchanged.
            Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(result).drawBitmap(layer, 0, 0, null);
            return result;
        }

        /**
         * Fills the area of one colour around (x, y), as the picture shows it, with the brush colour.
         */
        private void fill(int x, int y) {
            int w = background.getWidth();
            int h = background.getHeight();
            // Matches against what the user sees, strokes included, not just the background.
            int[] shown = new int[w * h];
            picture().getPixels(shown, 0, w, 0, 0, w, h);
            // Row-major index: with w = 4, a tap at (1, 2) reads shown[2 * 4 + 1] = shown[9].
            int target = shown[y * w + x];
            byte[] area = new byte[w * h];
            for (int i = 0; i < area.length; i++) {
                // Mask of exact matches with the tapped colour (1) and everything else (0); there
                // is no tolerance, so a pixel that differs by one step counts as a border.
                area[i] = (byte) (shown[i] == target ? 1 : 0);
            }
            int[] pixels = new int[w * h];
            // Only the background's pixels are changed, so strokes stay on the layer above the
            // fill.
            background.getPixels(pixels, 0, w, 0, 0, w, h);
            // The fill colour comes from the palette index, not from the brush.
            FloodFill.fillRaw(x, y, w, h, area, pixels, PALETTE[colorIndex]);
            background.setPixels(pixels, 0, w, 0, 0, w, h);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Background first, then the layer, so strokes always appear over fills.
            canvas.drawBitmap(background, 0, 0, null);
            canvas.drawBitmap(layer, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (fillNext) {
                        fillNext = false;
                        btnFill.setSelected(false);
                        // Checked on the floats, since a cast would turn -0.5 into 0 and let a
                        // touch outside the view reach fill's array indexing.
                        if (x >= 0 && y >= 0 && x < getWidth() && y < getHeight()) {
                            fill((int) x, (int) y);
                        }
                        // Returning false declines the rest of this gesture, so its moves never
                        // extend the previous stroke still held in current.
                        return false;
                    }
                    // Each touch-down starts a new stroke for the current brush.
                    current = new MagicPathes();
                    current.brushNumber = brushes.getBrush();
                    // One path per paint of the magic brush, all starting at the touch point.
                    for (Paint paint : brushes.getMagicPaint()) {
                        // Copies, so the stroke keeps its look when the brush or colour changes.
                        current.paint.add(new Paint(paint));
                        Path path = new Path();
                        path.moveTo(x, y);
                        current.pathes.add(path);
                    }
                    // Added at once, so the stroke shows while it is being drawn.
                    strokes.add(current);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (Path path : current.pathes) {
                        // Smooths with the previous point as control and the midpoint as end: from
                        // last (10, 10) to (20, 30) the curve ends at (15, 20).
                        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    for (Path path : current.pathes) {
                        // Closes the gap between the last midpoint and the lift-off point.
                        path.lineTo(x, y);
                    }
                    break;
            }
            // Stored on touch-down too, so the first move curves from where the stroke began.
            lastX = x;
            lastY = y;
            drawStrokes();
            return true;
        }
    }
}
