/*
 * Holds the paths and paints of one stroke together with a drawing priority taken from the shared
 * PaintActivity.priority counter, which grows by one each time an instance is built, copied or
 * updated.
 */
package com.engine.app_paint.paint;

import android.graphics.Paint;
import android.graphics.Path;

import com.engine.app_paint.PaintActivity;

import java.util.ArrayList;
import java.util.List;

public class MagicPathes {
    public int brushNumber = 0;
    public List<Path> pathes = new ArrayList<>();
    public List<Paint> paint = new ArrayList<>();
    public long priority = 0; // приоритет рисования пути

    public MagicPathes() {
        PaintActivity.priority += 1;
        priority = PaintActivity.priority;
    }

    /**
     * The copy gets new paints built with Paint's copy constructor and the same brush number, but
     * an empty path list; its priority is raised twice, once by the constructor and once here,
     * e.g. counter 5 gives the copy 7.
     */
    public MagicPathes createPaintCopy() {
        MagicPathes magicCopy = new MagicPathes();

        // Brush 0 (neon) keeps each copied paint's own color; other brushes take the first
        // paint's color throughout.
        if (brushNumber == 0) {
            for (int i = 0; i < paint.size(); i++) {
                Paint myPaint = new Paint(paint.get(i));
                if (i == 0) myPaint.setColor(paint.get(0).getColor());
                magicCopy.paint.add(myPaint);
            }
        } else {
            for (int i = 0; i < paint.size(); i++) {
                Paint myPaint = new Paint(paint.get(i));
                myPaint.setColor(paint.get(0).getColor());
                magicCopy.paint.add(myPaint);
            }
        }

        magicCopy.brushNumber = brushNumber;
        PaintActivity.priority += 1;
        magicCopy.priority = PaintActivity.priority;
        return magicCopy;
    }

    /**
     * Gives this stroke the newest priority, e.g. counter 9 makes it 10.
     */
    public void updatePriority() {
        PaintActivity.priority += 1;
        priority = PaintActivity.priority;
    }
}
