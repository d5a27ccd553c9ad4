package com.engine.app_paint.paint;

import android.graphics.Path;

/**
 * A five-pointed star whose points lie on a circle of diameter size.
 */
public class CalcStar implements ICalcShape {
    @Override
    public Path calcShape(float size) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Points alternate between the outer radius and an inner one at two fifths of it.
            float r = (i % 2 == 0) ? size / 2 : size / 5;
            // Points step 36 degrees from -90, so the first is straight up: for size 10, (0, -5).
            double a = Math.PI * i / 5 - Math.PI / 2;
            float x = (float) (r * Math.cos(a));
            float y = (float) (r * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
