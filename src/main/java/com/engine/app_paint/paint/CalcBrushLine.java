package com.engine.app_paint.paint;

import android.graphics.Path;

/**
 * A bristle: a bar size long across the stroke and an eighth of that along it.
 */
public class CalcBrushLine implements ICalcShape {
    @Override
    public Path calcShape(float size) {
        Path path = new Path();
        // For size 16 the bar spans x from -1 to 1 and y from -8 to 8.
        path.addRect(-size / 16, -size / 2, size / 16, size / 2, Path.Direction.CW);
        return path;
    }
}
