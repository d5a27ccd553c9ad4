package com.engine.app_paint.paint;

import android.graphics.Path;

/**
 * A triangle with a base and a height of size.
 */
public class CalcTriangle implements ICalcShape {
    @Override
    public Path calcShape(float size) {
        Path path = new Path();
        // For size 10 the corners are (0, -5), (5, 5) and (-5, 5), the apex on top.
        path.moveTo(0, -size / 2);
        path.lineTo(size / 2, size / 2);
        path.lineTo(-size / 2, size / 2);
        path.close();
        return path;
    }
}
