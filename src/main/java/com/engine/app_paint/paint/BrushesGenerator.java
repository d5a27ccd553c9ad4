/*
 * Builds the list of Paint objects for the selected brush style, color and stroke width, and keeps
 * a fixed sample stroke Path in a 600-unit space. Each setter stores its value and then calls
 * changeMagicPaint, which clears the list, adds one plain stroke paint and adjusts it, or adds
 * more paints, by brush number. It then calls calcPath, which rebuilds the sample path. Most
 * brushes yield one paint, soft and neon yield two, and the star, triangle, heart and circle
 * brushes yield five paints stamping randomly sized shapes.
 */
package com.engine.app_paint.paint;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BrushesGenerator {

    public static final int BRUSH_ERASE = -1;
    public static final int BRUSH_NEON = 0;
    public static final int BRUSH_NORMAL = 1;
    public static final int BRUSH_DASH = 2;
    public static final int BRUSH_BLUR = 3;
    public static final int BRUSH_ALPHA = 4;
    public static final int BRUSH_GLOW = 5;
    public static final int BRUSH_SOFT = 6;
    public static final int BRUSH_STARLINE = 7;
    public static final int BRUSH_CANDY = 8;
    public static final int BRUSH_RAINBOW = 9;
    public static final int BRUSH_TRIANGLELINE = 10;
    public static final int BRUSH_LINE = 11;
    public static final int BRUSH_DROPSHADOW = 12;
    public static final int BRUSH_STAR = 13;
    public static final int BRUSH_HEART = 14;
    public static final int BRUSH_TRIANGLE = 15;
    public static final int BRUSH_CIRCLE = 16;

    /**
     * Minimum movement on either axis, in the 600-unit path space, before touch_move adds a curve
     * segment; smaller steps are dropped.
     */
    private static final float TOUCH_TOLERANCE = 4;

    private Context context;
    private List<Paint> magicPaint = new ArrayList<Paint>();
    private Path path = new Path();
    /**
     * Last accepted point of the sample path, already scaled by 600; the next curve in touch_move
     * starts from here.
     */
    private float mX, mY;
    private float strokeWidth = 8f;
    /**
     * Set once setStrokeWidth is called, so initMagicPaint no longer replaces the width with the
     * density-based default.
     */
    private boolean strokeWidthChanged = false;
    private int brushColor = Color.RED;
    /**
     * Starts at 0, the neon brush, so a new generator holds two neon paints; a value matching no
     * BRUSH_ constant leaves just the single plain paint.
     */
    private int brushNumber = 0;

    public BrushesGenerator(Context context) {
        this.context = context;
        initMagicPaint();
    }

    public int getBrush() {
        return brushNumber;
    }

    /**
     * Replaces the list with a new one instead of clearing it, so a list returned earlier by
     * getMagicPaint keeps its old paints; a width set through setStrokeWidth survives.
     */
    public void init() {
        magicPaint = new ArrayList<Paint>();
        initMagicPaint();
    }

    public void setBrush(int ibrush) {
        brushNumber = ibrush;
        changeMagicPaint();
        calcPath();
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
        changeMagicPaint();
        calcPath();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokeWidthChanged = true;
        changeMagicPaint();
        calcPath();
    }

    /**
     * The eraser always reports 8 density-independent pixels converted to pixels, e.g. 16 px at
     * density 2, whatever width was set.
     */
    public float getStrokeWidth() {
        if (brushNumber == BRUSH_ERASE) {
            return 4 * context.getResources().getDisplayMetrics().density * 2;
        }
        return strokeWidth;
    }

    public List<Paint> getMagicPaint() {
        return magicPaint;
    }

    /**
     * Returns null when index is at or past the list size, e.g. index 1 for a single-paint brush.
     */
    public Paint getMagicPaint(int index) {
        if (magicPaint.size() > index) {
            return magicPaint.get(index);
        }
        return null;
    }

    /**
     * The default width is 4*2 dp in pixels, e.g. 24 px at density 3; the paint added here is
     * dropped when changeMagicPaint clears the list.
     */
    private void initMagicPaint() {
        if (!strokeWidthChanged) {
            strokeWidth = (4 * context.getResources().getDisplayMetrics().density * 2);
        }

        magicPaint.clear();
        magicPaint.add(new Paint());
        calcPath();
        changeMagicPaint();
    }

    /**
     * createSimplePaint puts the plain paint at index 0, so the branches below edit
     * magicPaint.get(0); the constants are distinct, so at most one branch matches.
     */
    public void changeMagicPaint() {
        magicPaint.clear();
        createSimplePaint();
        if (brushNumber == BRUSH_ERASE) {
            // The eraser stroke is four times the fixed eraser width, e.g. 64 px at density 2, and
            // CLEAR makes it wipe pixels instead of painting.
            magicPaint.get(0).setStrokeWidth(getStrokeWidth() * 4);
            magicPaint.get(0).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        if (brushNumber == BRUSH_DROPSHADOW) {
            magicPaint.get(0).setShadowLayer(15.0f, 5.0f, 5.0f, brushColor);
        }
        if (brushNumber == BRUSH_DASH) {
            DashPathEffect dashPath = new DashPathEffect(new float[] { 60, 10 }, 0);
            magicPaint.get(0).setPathEffect(dashPath);
        }
        // The blur radius equals the stroke width, so the blur grows with the brush; the alpha,
        // soft, glow and neon brushes do the same.
        if (brushNumber == BRUSH_BLUR) {
            BlurMaskFilter mBlur = new BlurMaskFilter(getStrokeWidth(), BlurMaskFilter.Blur.NORMAL);
            magicPaint.get(0).setMaskFilter(mBlur);
        }
        if (brushNumber == BRUSH_ALPHA) {
            BlurMaskFilter mBlur = new BlurMaskFilter(getStrokeWidth(), BlurMaskFilter.Blur.INNER);
            magicPaint.get(0).setMaskFilter(mBlur);
        }
        if (brushNumber == BRUSH_SOFT) {
            BlurMaskFilter mBlur = new BlurMaskFilter(getStrokeWidth(), BlurMaskFilter.Blur.NORMAL);
            magicPaint.get(0).setMaskFilter(mBlur);
            // Adds a second, unblurred plain paint of the same width and color, so this brush
            // yields two paints.
            createSimplePaint();
        }
        if (brushNumber == BRUSH_GLOW) {
            BlurMaskFilter mBlur = new BlurMaskFilter(getStrokeWidth(), BlurMaskFilter.Blur.OUTER);
            magicPaint.get(0).setMaskFilter(mBlur);
        }
        if (brushNumber == BRUSH_STARLINE) {
            // The int cast applies to getStrokeWidth alone, so the width is truncated before
            // doubling, e.g. 8.5 gives 16; stars are stamped every two widths, rotated to follow
            // the path.
            PathDashPathEffect star = new PathDashPathEffect(new CalcStar().calcShape((int) getStrokeWidth() * 2.0f), getStrokeWidth() * 2, 10, PathDashPathEffect.Style.ROTATE);
            magicPaint.get(0).setPathEffect(star);
        }
        if (brushNumber == BRUSH_CANDY) {
            int[] rainbowColors = getRainbowColors();
            // The gradient runs down the y axis across one stroke width and mirrors beyond it, so
            // the color bands repeat every width.
            LinearGradient rainbow = new LinearGradient(0, 0, 0, getStrokeWidth(), rainbowColors, null, Shader.TileMode.MIRROR);
            magicPaint.get(0).setShader(rainbow);
        }
        if (brushNumber == BRUSH_TRIANGLELINE) {
            PathDashPathEffect triangle = new PathDashPathEffect(new CalcTriangle().calcShape(getStrokeWidth() * 2), getStrokeWidth() * 2, 10, PathDashPathEffect.Style.ROTATE);
            magicPaint.get(0).setPathEffect(triangle);
        }
        if (brushNumber == BRUSH_LINE) {
            // MORPH bends each stamp along the path; stamps are placed 1.5 widths apart, e.g. 12
            // px for width 8.
            PathDashPathEffect brushline = new PathDashPathEffect(new CalcBrushLine().calcShape(getStrokeWidth() * 2), getStrokeWidth() * 2 * .75f, 10, PathDashPathEffect.Style.MORPH);
            magicPaint.get(0).setPathEffect(brushline);
        }
        if (brushNumber == BRUSH_STAR) {
            // The multiplier sets the stamp size relative to the width; the heart uses 8 where the
            // other shapes use 4.
            drawShape(new CalcStar(), 4);
        }
        if (brushNumber == BRUSH_TRIANGLE) {
            drawShape(new CalcTriangle(), 4);
        }
        if (brushNumber == BRUSH_HEART) {
            drawShape(new CalcHeart(), 8);
        }
        if (brushNumber == BRUSH_CIRCLE) {
            drawShape(new CalcCircle(), 4);
        }
        if (brushNumber == BRUSH_RAINBOW) {
            int[] rainbowColors = getRainbowColors();
            Shader rainbow = new LinearGradient(0, 0, 0, getStrokeWidth(), rainbowColors, null, Shader.TileMode.MIRROR);
            Matrix matrix = new Matrix();
            // The 90-degree rotation turns the candy gradient so its bands change along x instead
            // of y.
            matrix.setRotate(90);
            rainbow.setLocalMatrix(matrix);
            magicPaint.get(0).setShader(rainbow);
        }

        // Runs after all branches, so every paint, including the five shape paints, carries
        // brushColor; the white neon paint is added after this loop and stays white.
        for (int i = 0; i < magicPaint.size(); i++) {
            magicPaint.get(i).setColor(brushColor);
        }

        // Neon ends with two paints: a blurred stroke at twice the width in brushColor and a white
        // antialiased core at half the width, e.g. 32 and 8 px for width 16.
        if (brushNumber == BRUSH_NEON) {
            BlurMaskFilter mBlur = new BlurMaskFilter(getStrokeWidth(), BlurMaskFilter.Blur.NORMAL);
            magicPaint.get(0).setMaskFilter(mBlur);
            magicPaint.get(0).setColor(brushColor);
            Paint myPaint = new Paint();
            magicPaint.get(0).setStrokeWidth(getStrokeWidth() * 2);
            myPaint.setStrokeWidth(getStrokeWidth() / 2);
            myPaint.setColor(Color.WHITE);
            myPaint.setAntiAlias(true);
            myPaint.setStyle(Paint.Style.STROKE);
            magicPaint.add(myPaint);
        }
    }

    /**
     * Appends the paint as well as returning it, so each call grows magicPaint by one.
     */
    private Paint createSimplePaint() {
        Paint paint = new Paint();
        paint.setStrokeWidth(getStrokeWidth());
        paint.setColor(brushColor);
        paint.setStyle(Paint.Style.STROKE);

        magicPaint.add(paint);
        return paint;
    }

    /**
     * The stamp size is the width times the multiplier, e.g. 16*4 = 64; all remaining paints share
     * one rotated rainbow gradient that spans five stamp sizes.
     */
    private void drawShape(ICalcShape calc, float sizeMultiplier) {
        float size = getStrokeWidth() * sizeMultiplier;
        PathDashPathEffect shape = new PathDashPathEffect(calc.calcShape((int)size), size, 10, PathDashPathEffect.Style.ROTATE);
        int[] rainbowColors = getRainbowColors();
        Shader rainbow = new LinearGradient(0, 0, 0, size * 5, rainbowColors, null, Shader.TileMode.MIRROR);
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        rainbow.setLocalMatrix(matrix);

        magicPaint.get(0).setPathEffect(shape);
        Random r = new Random();
        for (int i = 0; i < 5; i++) {
            // nextFloat is in [0,1), so s runs from 0.1 to just under 1.1 times size; stamps are
            // spaced five stamp-widths apart, and the phase size*i+10 staggers the five paints.
            float s = size * (r.nextFloat() + .1f);
            shape = new PathDashPathEffect(calc.calcShape((int)s), s * 5, size * i + 10, PathDashPathEffect.Style.ROTATE);
            Paint paint = createSimplePaint();
            paint.setPathEffect(shape);
        }

        // Removes the original plain paint, so a shape brush ends with only the five random stamp
        // paints.
        magicPaint.remove(0);

        for (int i = 0; i < magicPaint.size(); i++) {
            magicPaint.get(i).setShader(rainbow);
        }
    }

    private int[] getRainbowColors() {
        return new int[] { Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA };
    }

    /**
     * Rebuilds the sample stroke from five fixed points given as fractions of 600; the path ends
     * at the midpoint of the last segment, (528, 324.4), not at (600, 288.9).
     */
    private void calcPath() {
        path.reset();
        touch_start(0.111666666667f, 0.325925925926f);
        touch_move(0.22f, 0.703703703704f);
        touch_move(0.556666666667f, 0.222222222222f);
        touch_move(0.76f, 0.6f);
        touch_move(1.0f, 0.481481481481f);
    }

    /**
     * Scales the fractions to the 600-unit space, e.g. 0.111666... gives 67, and starts a new
     * contour there.
     */
    private void touch_start(float x, float y) {
        x = x * 600.0f;
        y = y * 600.0f;
        path.moveTo(x, y);
        mX = x;
        mY = y;
    }

    /**
     * Each accepted point adds a quadratic curve with the previous point as control, ending
     * halfway; e.g. from (67, 195.6) toward (132, 422.2) it ends at (99.5, 308.9), which rounds
     * the corners.
     */
    private void touch_move(float x, float y) {
        x = x * 600.0f;
        y = y * 600.0f;
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            path.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
        }
    }
}
