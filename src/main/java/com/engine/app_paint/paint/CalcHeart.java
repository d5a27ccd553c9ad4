/*
 * Builds a closed heart from two mirrored cubic curves, each running from the bottom tip at (0,
 * size/2) to the notch at (0, -size/4).
 */
package com.engine.app_paint.paint;

import android.graphics.Path;

/**
 * A heart size wide and size tall.
 */
public class CalcHeart implements ICalcShape {
    @Override
    public Path calcShape(float size) {
        float h = size / 2;
        Path path = new Path();
        path.moveTo(0, h);
        path.cubicTo(-h * 2, -h / 4, -h / 2, -h * 3 / 2, 0, -h / 2);
        path.cubicTo(h / 2, -h * 3 / 2, h * 2, -h / 4, 0, h);
        path.close();
        return path;
    }
}
