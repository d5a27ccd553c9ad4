/*
 * Returns a circle path centred on the origin whose radius is half the size.
 */
package com.engine.app_paint.paint;

import android.graphics.Path;

/**
 * A circle of diameter size.
 */
public class CalcCircle implements ICalcShape {
    @Override
    public Path calcShape(float size) {
        Path path = new Path();
        path.addCircle(0, 0, size / 2, Path.Direction.CW);
        return path;
    }
}
