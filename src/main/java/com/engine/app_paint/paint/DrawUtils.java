/*
 * Static bitmap helpers: one reads a color channel, and two redraw a source bitmap stretched onto
 * a destination bitmap through a Canvas.
 */
package com.engine.app_paint.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public final class DrawUtils {

    /**
     * Returns bits 16 to 23, the red channel of an ARGB int, as 0 to 255; e.g. 0xFF804020 gives
     * 0x80 = 128.
     */
    public static int brightness(int color) {
        return (color >> 16) & 0xff;
    }

    public static void convertSizeClip(Bitmap source, Bitmap dest) {
        Canvas cnv = new Canvas(dest);

        RectF src = new RectF(0, 0, source.getWidth(), source.getHeight());
        RectF ds = new RectF(0, 0, dest.getWidth(), dest.getHeight());

        Matrix m = new Matrix();
        // Maps dest onto source and then inverts that mapping, giving a source-to-dest scale; e.g.
        // 200x100 into 400x400 scales x by 2 and y by 4.
        m.setRectToRect(ds, src, Matrix.ScaleToFit.FILL);

        Matrix inverted = new Matrix();
        m.invert(inverted);

        cnv.drawBitmap(source, inverted, new Paint(Paint.DITHER_FLAG));
    }

    public static void convertSizeFill(Bitmap source, Bitmap dest) {
        Canvas cnv = new Canvas(dest);

        RectF src = new RectF(0, 0, source.getWidth(), source.getHeight());
        RectF ds = new RectF(0, 0, dest.getWidth(), dest.getHeight());

        Matrix m = new Matrix();
        // FILL scales each axis on its own, so the aspect ratio is not kept.
        m.setRectToRect(src, ds, Matrix.ScaleToFit.FILL);

        cnv.drawBitmap(source, m, new Paint(Paint.DITHER_FLAG));
    }
}
