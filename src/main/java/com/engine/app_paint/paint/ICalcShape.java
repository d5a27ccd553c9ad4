package com.engine.app_paint.paint;

import android.graphics.Path;

/**
 * A closed shape of the given size, centred on the origin: the stamp of a shape brush.
 */
public interface ICalcShape {
    /**
     * size is the full extent, not a radius; each implementation halves it.
     */
    Path calcShape(float size);
}
