/*
 * A drawing surface built on ImageView that paints finger strokes onto a mutable bitmap in one of
 * twelve brush styles, chosen by an int drawMode. onTouch sends each gesture through touch_start,
 * touch_move and touch_up, or through touchMoveForBitmaps for the image-stamp brushes. Most modes
 * grow a Path that onDraw previews over the bitmap and that touch_up then commits to the bitmap
 * through drawLineOnCanvas. Airbrush, the stamp brushes and fireflies instead draw straight onto
 * the bitmap while the finger moves. drawMode, NEON_COLOR, NEON_RADIUS, the paints and the last
 * point are shared by every step, and airbrush, soft tip, fountain pen and oil brush rely on
 * changeDrawMode having built their brush first.
 */
package com.weldetra.paint.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.weldetra.paint.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registers itself as its own touch listener in initView, and onTouch returns true for every
 * event, so the view consumes all touches.
 */
public class DrawingPanel extends ImageView implements View.OnTouchListener {

  public static final int NORMAL_DRAW_MODE = 0;
  public static final int NEON_DRAW_MODE = 1;
  public static final int ERASE_MODE = 2;
  public static final int SOFT_TIP_MODE = 3;
  public static final int FOUNTAIN_PEN = 4;
  public static final int FUN_MODE = 5;
  public static final int AIRBRUSH_MODE = 6;
  public static final int OIL_BRUSH_MODE = 7;
  public static final int RANDOM_NEON_DRAW_MODE = 8;
  public static final int RAINBOW_MODE = 9;
  public static final int NEON_STRIPES = 10;
  public static final int FIREFLIES_MODE = 11;

  /**
   * Works as an exclusive bound, so each firefly burst holds between 1 and 19 dots.
   */
  public static final int MAX_FIREFLIES = 20;

  private final static String TAG = DrawingPanel.class.getSimpleName();
  /**
   * Set on the first touch, once the view's drawing cache has been taken as the bitmap that
   * mCanvas draws into.
   */
  boolean bitmapCreated = false;
  Bitmap bitmap;
  Bitmap specialBrushBits;
  ShapeDrawable mBrush;
  private Canvas mCanvas;
  private Paint mPaint;
  /**
   * The last accepted touch point; every stroke step measures its move from here and then updates
   * it.
   */
  private float mX, mY;
  private Path mPath;
  Paint paintBlur;
  private static final float TOUCH_TOLERANCE = 4;
  /**
   * Stays false for a tap, which makes touch_up draw a single dot instead of committing a path;
   * only touch_move sets it.
   */
  boolean drag = false;
  int drawMode = NEON_DRAW_MODE;
  /**
   * A one-level undo snapshot, copied from the bitmap at each ACTION_DOWN.
   */
  Bitmap lastImage = null;
  /**
   * Rainbow segments, paired index by index with rainboPaintColor; each segment is added together
   * with its colour, so both lists keep the same length.
   */
  List<Path> rainboPath = new ArrayList<Path>();
  List<Integer> rainboPaintColor = new ArrayList<>();
  /**
   * Extra thin lines shared by oil brush and neon stripes; they are drawn alongside the main path
   * in white.
   */
  List<SecondaryPath> oilWhiteLines;
  /**
   * Firefly dot positions for the current stroke; the list is emptied after each touch_up.
   */
  List<Point> fireflies;

  /**
   * Public and mutable: the glow colour and the brush size that every mode reads.
   */
  public int NEON_COLOR = Color.RED;
  public int NEON_RADIUS = 12;

  Random randomInt = new Random();

  /**
   * Each of the three constructors ends in initView, so the paints and mPath exist before any
   * touch or mode change.
   */
  public DrawingPanel(Context context) {
    super(context);
    initView();
  }

  public DrawingPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public DrawingPanel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  /**
   * Stamps the airbrush oval in a square of side 2 * NEON_RADIUS centred on the point, straight
   * onto the bitmap canvas, so it shows without waiting for touch_up.
   */
  private void drawSplash(int x, int y) {
    mBrush.setBounds(x - NEON_RADIUS, y - NEON_RADIUS, x + NEON_RADIUS, y + NEON_RADIUS);
    mBrush.draw(mCanvas);
  }

  /**
   * Called for every ACTION_MOVE except the stamp brushes; firefly points and side-line moves
   * happen first, whether or not the move passes the tolerance check below.
   */
  private void touch_move(float x, float y) {
    if (drawMode == FIREFLIES_MODE) addToFirefliesPath((int) x, (int) y);
    if (drawMode == OIL_BRUSH_MODE || drawMode == NEON_STRIPES) {

      // Each side line is moved toward the midpoint between the last point and the new one,
      // matching the control point that the main path's quadTo uses.
      for (int i = 0; i < oilWhiteLines.size(); i++) {
        SecondaryPath tempPath = oilWhiteLines.get(i);
        tempPath.displace(mX, mY, (mX + x) / 2, (mY + y) / 2);

      }

    }

    if (drawMode == AIRBRUSH_MODE) {
      // stamp splashes evenly along the segment, spaced by a tenth of the radius

      float dx = x - mX, dy = y - mY;
      float dl = (float) Math.sqrt(dx * dx + dy * dy);
      // NEON_RADIUS / 10 is integer division, so any radius below 20 gives a spacing of 1 pixel; a
      // radius of 25 gives 2.
      float value = Math.max(NEON_RADIUS / 10, 1);
      // With a spacing of 1, a 10-pixel move gives k = 10 stamps at tenths of the segment; k is at
      // least 2, so even a zero-length move stamps the start point twice.
      int k = Math.max(Math.round(dl / value), 2);

      for (int i = 0; i < k; i++)
        drawSplash((int) (mX + i * dx / k), (int) (mY + i * dy / k));
      mX = x;
      mY = y;
      drag = true;
    } else {
      // Moves under 4 pixels on both axes are dropped without updating mX and mY, so small moves
      // add up until one passes the tolerance.
      float dx = Math.abs(x - mX);
      float dy = Math.abs(y - mY);
      if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
        mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
        mX = x;
        mY = y;
        drag = true;

        // On each accepted move a coin flip decides whether to close the current rainbow segment
        // and begin a new one in a fresh random colour.
        if (drawMode == RAINBOW_MODE) {
          if (randomInt.nextBoolean()) {
            int randomColorr = Color.argb(255, randomInt.nextInt(256), randomInt.nextInt(256), randomInt.nextInt(256));
            rainboPaintColor.add(randomColorr);
            paintBlur.setColor(randomColorr);
            Path p2 = rainboPath.get(rainboPath.size() - 1);
            p2.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);

            p2 = new Path();
            p2.moveTo(x, y);
            rainboPath.add(p2);
          } else {
            Path p2 = rainboPath.get(rainboPath.size() - 1);
            p2.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
          }
        }

      }
    }
    invalidate();

  }

  /**
   * Resets drag, so the gesture counts as a tap until touch_move accepts a move.
   */
  private void touch_start(float x, float y) {

    mX = x;
    mY = y;
    drag = false;

    if (drawMode == OIL_BRUSH_MODE) {

      for (int i = 0; i < oilWhiteLines.size(); i++) {

        SecondaryPath tempPath = oilWhiteLines.get(i);

        // Java evaluates this as (nextInt() % NEON_RADIUS) / 2, which can be negative; with a
        // radius of 12 each offset falls in -5..5.
        tempPath.setTranslateX(randomInt.nextInt() % NEON_RADIUS / 2);
        tempPath.setTranslateY(randomInt.nextInt() % NEON_RADIUS / 2);


        tempPath.displaceInit(x, y);

      }

    }

    // Neon stripes builds a fresh set of side lines on every touch down, unlike oil brush, which
    // reuses the set made in changeDrawMode.
    if (drawMode == NEON_STRIPES) {

      oilWhiteLines = new ArrayList<>();
      // The loop redraws until the count is non-zero; with a radius of 12, abs(nextInt() % 12)
      // gives 1 to 11 lines.
      int randomNo = 0;
      while (randomNo == 0) randomNo = Math.abs(randomInt.nextInt() % Math.max(NEON_RADIUS, 2));

      for (int i = 0; i < randomNo; i++) {
        SecondaryPath tempPath = new SecondaryPath();
        oilWhiteLines.add(tempPath);
      }


      for (int i = 0; i < oilWhiteLines.size(); i++) {

        SecondaryPath tempPath = oilWhiteLines.get(i);

        tempPath.setTranslateX(randomInt.nextInt() % NEON_RADIUS / 2);
        tempPath.setTranslateY(randomInt.nextInt() % NEON_RADIUS / 2);

        tempPath.displaceInit(x, y);

      }

    }


    if (drawMode == FIREFLIES_MODE) initializeFirefliesPath((int) x, (int) y);

  }

  /**
   * Closes the path at the last point, then either draws a tap dot for the mode or commits the
   * dragged stroke to the bitmap, and finally starts an empty path.
   */
  private void touch_up() {
    mPath.lineTo(mX, mY);
    if (drag == false) {
      if (drawMode == NEON_DRAW_MODE || drawMode == RANDOM_NEON_DRAW_MODE) {

        // The gradient spans 3 * NEON_RADIUS but the circle only NEON_RADIUS, so just its inner
        // third shows: a white centre fading toward NEON_COLOR.
        RadialGradient gradientPaint = new RadialGradient(mX, mY, NEON_RADIUS * 3, 0xFFFFFFFF, NEON_COLOR, Shader.TileMode.CLAMP);
        Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        myPaint.setShader(gradientPaint);
        mCanvas.drawCircle(mX, mY, NEON_RADIUS, myPaint);

        // A second pass over the same circle adds a translucent white sheen on top of the coloured
        // dot.
        RadialGradient gradientPaint1 = new RadialGradient(mX, mY, NEON_RADIUS * 3, 0x00FFFFFF, 0x88FFFFFF, Shader.TileMode.CLAMP);
        Paint myPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        myPaint1.setShader(gradientPaint1);
        mCanvas.drawCircle(mX, mY, NEON_RADIUS, myPaint1);

      } else if (drawMode == ERASE_MODE) {
        // SRC mode with a transparent colour replaces the pixels instead of blending with them, so
        // the tapped circle becomes fully transparent.
        Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        emptyPaint.setColor(Color.TRANSPARENT);
        mCanvas.drawCircle(mX, mY, NEON_RADIUS, emptyPaint);
      } else if (drawMode == NORMAL_DRAW_MODE) {
        Paint dotPaint = new Paint();
        dotPaint.set(mPaint);
        dotPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawCircle(mX, mY, NEON_RADIUS, dotPaint);
      } else if (drawMode == FIREFLIES_MODE) {
        mCanvas.drawCircle(mX, mY, NEON_RADIUS, paintBlur);
        Paint dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.WHITE);
        for (Point p : fireflies) {

          mCanvas.drawCircle(p.x, p.y, NEON_RADIUS / 10, dotPaint);
        }
        fireflies = new ArrayList<>();
      }

    } else {

      // Airbrush strokes are already on the bitmap through drawSplash, so only one last splash is
      // added at the end point.
      if (drawMode == AIRBRUSH_MODE) {
        drawSplash((int) mX, (int) mY);
      } else {
        // Draws the same shapes as onDraw's preview, but into mCanvas, so the stroke becomes part
        // of the bitmap.
        drawLineOnCanvas(mCanvas);
        if (drawMode == RAINBOW_MODE) {
          // The rainbow path and its segments are reset here, and onTouch rebuilds the segments on
          // the next touch down.
          mPath = new Path();
          rainboPath = new ArrayList<Path>();
        }
        if (drawMode == FIREFLIES_MODE) {
          mCanvas.drawCircle(mX, mY, NEON_RADIUS, paintBlur);
          Paint dotPaint = new Paint();
          dotPaint.setStyle(Paint.Style.FILL);
          dotPaint.setColor(Color.WHITE);
          for (Point p : fireflies) {

            mCanvas.drawCircle(p.x, p.y, NEON_RADIUS / 10, dotPaint);
          }
          fireflies = new ArrayList<>();
        }
      }

    }

    invalidate();
    // Done after invalidate, so the preview drawn next no longer includes the committed stroke.
    mPath = new Path();
  }

  /**
   * Adds 1 to 19 random dots per move, each offset on both axes by up to NEON_RADIUS - 1 pixels,
   * either way, from the touch point.
   */
  public void addToFirefliesPath(int x, int y) {

    int randomNo = 0;
    while (randomNo == 0) randomNo = Math.abs(randomInt.nextInt() % MAX_FIREFLIES);

    for (int i = 0; i < randomNo; i++) {

      Point tempPoint = new Point(randomInt.nextInt() % NEON_RADIUS + x, randomInt.nextInt() % NEON_RADIUS + y);
      fireflies.add(tempPoint);

    }

  }

  /**
   * Copies the given image into a mutable ARGB_8888 bitmap with its own canvas, so drawing never
   * changes the caller's bitmap.
   */
  public void changeBackground(Bitmap bm) {
    if (oilWhiteLines != null) {
      oilWhiteLines.clear();
    }
    bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
    mCanvas = new Canvas(bitmap);

    invalidate();
  }

  /**
   * Recolours only the brush of the current mode; a later changeDrawMode can override the colour
   * again.
   */
  public void changeColor(int color) {

    // createPaints rebuilds paintBlur with the new NEON_COLOR, but it also resets mPaint to a
    // white stroke of width NEON_RADIUS / 2 and starts a new mPath.
    if (drawMode == NEON_DRAW_MODE || drawMode == NEON_STRIPES || drawMode == FIREFLIES_MODE) {
      NEON_COLOR = color;
      createPaints();
    } else if (drawMode == NORMAL_DRAW_MODE || drawMode == FUN_MODE || drawMode == OIL_BRUSH_MODE) {
      mPaint.setColor(color);
    } else if (drawMode == AIRBRUSH_MODE) {
      // An alpha of 16 out of 255 makes each splash faint, so colour builds up where splashes
      // overlap.
      mBrush = new ShapeDrawable(new OvalShape());
      Paint brushDraw = mBrush.getPaint();
      brushDraw.setColor(color);
      brushDraw.setAlpha(16);
    } else if (drawMode == FOUNTAIN_PEN) {
      // Starts again from the black brush, so every new colour takes, not only the first.
      createSpecialBrush();
      int[] paintBits = new int[specialBrushBits.getHeight() * specialBrushBits.getWidth()];
      specialBrushBits.getPixels(paintBits, 0, specialBrushBits.getWidth(), 0, 0, specialBrushBits.getWidth(), specialBrushBits.getHeight());
      // Only pixels that are exactly opaque black take the new colour; anti-aliased grey edges
      // keep their grey.
      for (int y = 0; y < specialBrushBits.getHeight() * specialBrushBits.getWidth(); y++) {
        if (paintBits[y] == Color.BLACK) {
          paintBits[y] = color;
        }
      }
      specialBrushBits.setPixels(paintBits, 0, specialBrushBits.getWidth(), 0, 0, specialBrushBits.getWidth(), specialBrushBits.getHeight());
    } else if (drawMode == SOFT_TIP_MODE) {
      int[] paintBits = new int[specialBrushBits.getHeight() * specialBrushBits.getWidth()];
      specialBrushBits.getPixels(paintBits, 0, specialBrushBits.getWidth(), 0, 0, specialBrushBits.getWidth(), specialBrushBits.getHeight());
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      // Each pixel keeps its own alpha and takes the new RGB, so the soft edge shape survives
      // repeated recolouring.
      for (int y = 0; y < specialBrushBits.getHeight() * specialBrushBits.getWidth(); y++) {
        paintBits[y] = Color.argb(Color.alpha(paintBits[y]), red, green, blue);
      }
      specialBrushBits.setPixels(paintBits, 0, specialBrushBits.getWidth(), 0, 0, specialBrushBits.getWidth(), specialBrushBits.getHeight());
    }

  }

  /**
   * Sets only the field; paintBlur keeps its old colour until createPaints runs, but tap dots in
   * touch_up read NEON_COLOR directly.
   */
  public void changeDrawColor(int color) {
    NEON_COLOR = color;
  }

  /**
   * Sets up the paints and brush data for a mode; the colour argument is ignored by the modes that
   * force white or load an image brush.
   */
  public void changeDrawMode(int mode, int color) {
    drawMode = mode;
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(NEON_RADIUS);

    // In erase mode a drag paints its path with mPaint in the passed colour; only a tap clears
    // pixels, through touch_up.
    if (drawMode == ERASE_MODE) {
      mPaint.setColor(color);
    } else if (drawMode == NEON_DRAW_MODE || drawMode == RAINBOW_MODE ||
        drawMode == RANDOM_NEON_DRAW_MODE || drawMode == FIREFLIES_MODE) {
      mPaint.setColor(Color.WHITE);
    } else if (drawMode == SOFT_TIP_MODE || drawMode == FOUNTAIN_PEN) {
      createSpecialBrush();
    } else if (drawMode == NORMAL_DRAW_MODE) {
      mPaint.setColor(color);
    } else if (drawMode == FUN_MODE) {
      mPaint.setColor(color);
      mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    } else if (drawMode == AIRBRUSH_MODE) {
      mBrush = new ShapeDrawable(new OvalShape());
      Paint brushDraw = mBrush.getPaint();
      brushDraw.setColor(color);
      brushDraw.setAlpha(16);
    } else if (drawMode == OIL_BRUSH_MODE) {
      mPaint.setColor(color);
      // Oil brush picks its side lines once per mode change; with a radius of 12 the count is
      // abs((nextInt() % 12) / 2), kept non-zero, so 1 to 5 lines.
      oilWhiteLines = new ArrayList<>();
      int randomNo = 0;
      while (randomNo == 0) randomNo = Math.abs(randomInt.nextInt() % Math.max(NEON_RADIUS, 3) / 2);

      for (int i = 0; i < randomNo; i++) {
        SecondaryPath tempPath = new SecondaryPath();
        oilWhiteLines.add(tempPath);
      }

    } else if (drawMode == NEON_STRIPES) {
      // A stroke width of 0 gives hairline strokes, so the stripes draw one pixel wide whatever
      // the radius.
      mPaint.setColor(Color.WHITE);
      mPaint.setStrokeWidth(0);
    }

  }

  /**
   * Keeps the sizes in step: the core stroke equals the radius, the glow is 3 * NEON_RADIUS / 2 in
   * integer maths (18 for a radius of 12), and the blur spreads by the radius.
   */
  public void changeNeonRadius(int radius) {
    NEON_RADIUS = radius;
    mPaint.setStrokeWidth(NEON_RADIUS);
    paintBlur.setStrokeWidth(3 * NEON_RADIUS / 2);
    paintBlur.setMaskFilter(new BlurMaskFilter(NEON_RADIUS, BlurMaskFilter.Blur.NORMAL));
    if (drawMode == SOFT_TIP_MODE || drawMode == FOUNTAIN_PEN) {
      // Scales the brush bitmap already in use instead of decoding it again; createScaledBitmap
      // needs a positive radius.
      specialBrushBits = Bitmap.createScaledBitmap(specialBrushBits, NEON_RADIUS, NEON_RADIUS, true);
    }

  }

  /**
   * mPaint is the thin white core and paintBlur the wider blurred glow in NEON_COLOR; the neon
   * modes draw the glow first and the core on top.
   */
  public void createPaints() {
    // set the paint for the draw mode
    mPaint = new Paint();
    mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    mPaint.setDither(true);
    mPaint.setColor(Color.WHITE);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeJoin(Paint.Join.ROUND);
    mPaint.setStrokeCap(Paint.Cap.ROUND);
    mPaint.setStrokeWidth(NEON_RADIUS / 2);

    mPath = new Path();

    // setup the blur effect
    paintBlur = new Paint();
    paintBlur.setAntiAlias(true);
    paintBlur.setStyle(Paint.Style.STROKE);
    paintBlur.setColor(NEON_COLOR);
    paintBlur.setStrokeJoin(Paint.Join.ROUND);
    paintBlur.setStrokeCap(Paint.Cap.ROUND);
    // createPaints sets the glow width to NEON_RADIUS, whereas changeNeonRadius sets it to 3 *
    // NEON_RADIUS / 2.
    paintBlur.setStrokeWidth(NEON_RADIUS);
    paintBlur.setMaskFilter(new BlurMaskFilter(NEON_RADIUS, BlurMaskFilter.Blur.NORMAL));
  }

  /**
   * Decodes the brush image as ARGB_8888 so getPixels and setPixels in changeColor work on full
   * colour with alpha, then scales it to a NEON_RADIUS square.
   */
  public void createSpecialBrush() {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    // load the brush image and scale it to the current radius
    if (drawMode == FOUNTAIN_PEN) {
      specialBrushBits = BitmapFactory.decodeResource(getResources(), R.drawable.fountainpen, options);
      specialBrushBits = Bitmap.createScaledBitmap(specialBrushBits, NEON_RADIUS, NEON_RADIUS, true);
      mPaint.setStyle(Paint.Style.STROKE);
    } else if (drawMode == SOFT_TIP_MODE) {
      specialBrushBits = BitmapFactory.decodeResource(getResources(), R.drawable.airbrush_dark, options);
      specialBrushBits = Bitmap.createScaledBitmap(specialBrushBits, NEON_RADIUS, NEON_RADIUS, true);
    }

  }

  /**
   * Shared by onDraw, which previews the stroke on the screen canvas, and touch_up, which commits
   * it to the bitmap; each branch draws the same shapes in both places.
   */
  public void drawLineOnCanvas(Canvas canvas) {

    if (drawMode == NEON_DRAW_MODE || drawMode == RANDOM_NEON_DRAW_MODE) {
      canvas.drawPath(mPath, paintBlur);
      canvas.drawPath(mPath, mPaint);
    } else if (drawMode == FOUNTAIN_PEN || drawMode == SOFT_TIP_MODE) {
      // The stamp brushes have no path, so this draws one stamp with its top-left corner at the
      // last point.
      canvas.drawBitmap(specialBrushBits, mX, mY, null);
    } else if (drawMode == ERASE_MODE || drawMode == NORMAL_DRAW_MODE || drawMode == FUN_MODE) {
      canvas.drawPath(mPath, mPaint);
    } else if (drawMode == OIL_BRUSH_MODE) {
      canvas.drawPath(mPath, mPaint);
      Paint pp = new Paint();
      pp.setFlags(Paint.ANTI_ALIAS_FLAG);
      pp.setDither(true);
      pp.setColor(Color.WHITE);
      pp.setStyle(Paint.Style.STROKE);
      pp.setStrokeJoin(Paint.Join.ROUND);
      pp.setStrokeCap(Paint.Cap.ROUND);
      pp.setStrokeWidth(0);
      for (int i = 0; i < oilWhiteLines.size(); i++) {

        SecondaryPath tempPath = oilWhiteLines.get(i);

        canvas.drawPath(tempPath.getSecPath(), pp);
      }
    } else if (drawMode == RAINBOW_MODE) {
      // Each rainbow segment is drawn in its own colour, which leaves paintBlur set to the colour
      // of the last segment.
      for (int i = 0; i < rainboPath.size(); i++) {
        paintBlur.setColor(rainboPaintColor.get(i));
        canvas.drawPath(rainboPath.get(i), paintBlur);
      }
      canvas.drawPath(mPath, mPaint);
    } else if (drawMode == NEON_STRIPES) {
      canvas.drawPath(mPath, paintBlur);
      // Sets the core width to 0 again on each draw, so the stripes stay hairlines even after
      // changeNeonRadius.
      mPaint.setStrokeWidth(0);
      if (oilWhiteLines != null && oilWhiteLines.size() > 0) {
        for (int i = 0; i < oilWhiteLines.size(); i++) {

          SecondaryPath tempPath = oilWhiteLines.get(i);

          canvas.drawPath(tempPath.getSecPath(), mPaint);

          Log.i(TAG, "checked white path exists " + (!tempPath.getSecPath().isEmpty()));

        }

      }
    } else if (drawMode == FIREFLIES_MODE) {
      canvas.drawPath(mPath, paintBlur);
      Paint pp = new Paint();
      pp.setStyle(Paint.Style.FILL);
      pp.setColor(Color.WHITE);
      if (fireflies != null && fireflies.size() > 0) {
        for (Point p : fireflies) {

          canvas.drawCircle(p.x, p.y, (NEON_RADIUS / 10), pp);
        }
      }
    }


  }

  /**
   * Makes the view focusable and creates the paints before registering for touches, because touch
   * handling uses mPath and the paints right away.
   */
  public void initView() {
    setFocusable(true);
    setFocusableInTouchMode(true);
    createPaints();
    this.setOnTouchListener(this);
  }

  /**
   * Draws the start glow and the first burst of dots straight onto the bitmap, so they stay even
   * though the list is replaced in touch_up.
   */
  public void initializeFirefliesPath(int x, int y) {
    fireflies = new ArrayList<>();
    // create blurred circle at initial touch point
    mCanvas.drawCircle(mX, mY, NEON_RADIUS / 5, paintBlur);
    // The burst holds 1 to 19 dots; the inner loop draws every dot added so far on each pass, so
    // earlier dots are painted more than once.
    int randomNo = 0;
    while (randomNo == 0) randomNo = Math.abs(randomInt.nextInt() % MAX_FIREFLIES);

    for (int i = 0; i < randomNo; i++) {

      Point tempPoint = new Point(randomInt.nextInt() % NEON_RADIUS + x, randomInt.nextInt() % NEON_RADIUS + y);
      fireflies.add(tempPoint);

      Paint dotPaint = new Paint();
      dotPaint.setStyle(Paint.Style.FILL);
      dotPaint.setColor(Color.WHITE);

      for (Point p : fireflies) {

        mCanvas.drawCircle(p.x, p.y, (NEON_RADIUS / 10), dotPaint);
      }


    }

  }

  @Override
  protected void onDraw(Canvas canvas) {

    // With no bitmap yet, nothing is drawn; a recycled bitmap falls back to ImageView's own
    // drawing.
    if (bitmap != null) {
      if (bitmap.isRecycled() == false) {

        canvas.drawBitmap(bitmap, 0, 0, null);

        // The stroke in progress is drawn over the bitmap here without changing the bitmap;
        // touch_up commits it.
        drawLineOnCanvas(canvas);

      } else {
        super.onDraw(canvas);
      }
    }

  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    float x = event.getX();
    float y = event.getY();

    // The bitmap is taken from the view's drawing cache only once; after that changeBackground and
    // undoDraw swap bitmaps.
    if (bitmapCreated == false) {
      bitmap = v.getDrawingCache();
      mCanvas = new Canvas(bitmap);
      bitmapCreated = true;
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:

        // The path is reset before touch_start, so each gesture starts a new path at the touch
        // point.
        mPath.reset();
        mPath.moveTo(x, y);
        // save last version of the image
        lastImage = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Random neon picks one opaque colour per stroke and stores it in NEON_COLOR, so a tap dot
        // matches it too.
        if (drawMode == RANDOM_NEON_DRAW_MODE) {
          int randomColorr = Color.argb(255, randomInt.nextInt(256), randomInt.nextInt(256), randomInt.nextInt(256));
          paintBlur.setColor(randomColorr);
          NEON_COLOR = randomColorr;
        } else if (drawMode == RAINBOW_MODE) {
          // Rainbow begins each stroke with one colour and one empty segment at the touch point,
          // which touch_move then extends or splits.
          rainboPaintColor = new ArrayList<>();
          int randomColorr = Color.argb(255, randomInt.nextInt(256), randomInt.nextInt(256), randomInt.nextInt(256));
          rainboPaintColor.add(randomColorr);
          paintBlur.setColor(randomColorr);
          rainboPath = new ArrayList<Path>();
          Path firstPath = new Path();
          firstPath.moveTo(x, y);
          rainboPath.add(firstPath);
        }
        touch_start(x, y);
        // The stamp brushes print one stamp at the touch point on touch down; touchMoveForBitmaps
        // draws nothing for a zero-length move.
        if (drawMode == SOFT_TIP_MODE || drawMode == FOUNTAIN_PEN) {
          touchMoveForBitmaps(specialBrushBits, x, y);
        }
        invalidate();
        break;
      case MotionEvent.ACTION_MOVE:
        if (drawMode == SOFT_TIP_MODE || drawMode == FOUNTAIN_PEN) {
          touchMoveForBitmaps(specialBrushBits, x, y);
        } else {
          touch_move(x, y);
        }
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
        // The stamp brushes never call touch_move, so drag stays false; touch_up then draws
        // nothing more for them beyond this final stamp.
        if (drawMode == SOFT_TIP_MODE)
          mCanvas.drawBitmap(specialBrushBits, mX, mY, null);
        if (drawMode == FOUNTAIN_PEN)
          mCanvas.drawBitmap(specialBrushBits, mX, mY, null);
        touch_up();

        break;
    }
    return true;
  }

  /**
   * Stamps the brush bitmap along the segment from the last point, drawing straight onto the
   * bitmap canvas.
   */
  public void touchMoveForBitmaps(Bitmap bitmap, float x, float y) {
    float dx = Math.abs(x - mX);
    float dy = Math.abs(y - mY);
    float movex, movey;
    float offset = 7;
    // The number of stamps is the larger axis distance over the radius, times 7; with a radius of
    // 12, dx = 24 and dy = 6 give 14 stamps, one every fourteenth of the segment.
    movex = (dx / NEON_RADIUS) * offset;
    movey = (dy / NEON_RADIUS) * offset;
    if (movex < movey) {
      movex = movey;
    }
    Log.i(TAG, "last touch coordontes x = " + mX + ", y = " + mY);
    Log.i(TAG, "detected touch cooronates x = " + x + ", y = " + y);
    // Under one step, for example a 1-pixel move with a radius of 12 (about 0.58), no stamp is
    // drawn, but the last point still moves forward.
    if (movex >= 1) {
      for (int i = 0; i < movex; i++) {
        // Stamps are placed by their top-left corner, so the brush sits below and right of the
        // finger.
        float xx = mX + (((x - mX) * i) / movex);
        float yy = mY + (((y - mY) * i) / movex);
        mCanvas.drawBitmap(bitmap, xx, yy, null);
        Log.i(TAG, "median touch coordonate x = " + xx + ", y = " + yy);
      }
    }
    // Always updated, so the next segment starts where this one ended.
    mX = x;
    mY = y;
  }

  /**
   * Rolls back to the snapshot taken at the last touch down; repeated calls restore the same
   * image, because the snapshot is kept.
   */
  public void undoDraw() {
    if (lastImage != null) {
      // Copies the snapshot instead of adopting it, so later strokes cannot change lastImage.
      bitmap = lastImage.copy(Bitmap.Config.ARGB_8888, true);
      mCanvas = new Canvas(bitmap);
      invalidate();
    }
  }
}
