/*
 * Scanline flood fill: each queued seed is widened left and right into a horizontal run of
 * matching pixels, the run is filled, and a new seed is queued for each separate stretch of
 * matching pixels in the rows above and below. fill works through caller callbacks, while fillRaw
 * works directly on a byte mask and an int pixel array that share one row-major layout.
 */
package com.engine.app_paint.paint;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public class FloodFill {

    /**
     * The matcher must return false outside the image and for pixels already filled by set;
     * otherwise the left and right scans never stop and the same runs are queued again without
     * end.
     */
    public static void fill(
            int startX, int startY,
            PixelMatcher fillThisColor,
            PixelSetter setFillColor)
    {
        Queue<Pixel> deferredPixels = new LinkedList<Pixel>();

        deferredPixels.add(new Pixel(startX, startY));

        while (!deferredPixels.isEmpty()) {
            Pixel pix = deferredPixels.remove();

            int left = pix._x, right = pix._x;

            int y = pix._y;

            if (!fillThisColor.match(left, y)) {
                continue;
            }

            while (fillThisColor.match(left, y)) {
                --left;
            }
            // Steps back onto the last matching pixel; right stays one past the run, so set
            // receives an exclusive right end.
            ++left;

            while (fillThisColor.match(right, y)) {
                ++right;
            }

            setFillColor.set(left, right, y);

            boolean isItUpLastTime = false, isItDownLastTime = false;

            // A seed is queued only where a matching stretch begins, e.g. matches above at x = 3,
            // 4, 5 and 8 queue seeds at 3 and 8.
            for (int x = left; x < right; ++x) {
                boolean isItUpThisTime = fillThisColor.match(x, y - 1);
                if (isItUpThisTime && !isItUpLastTime) {
                    deferredPixels.add(new Pixel(x, y - 1));
                }
                isItUpLastTime = isItUpThisTime;

                boolean isItDownThisTime = fillThisColor.match(x, y + 1);
                if (isItDownThisTime && !isItDownLastTime) {
                    deferredPixels.add(new Pixel(x, y + 1));
                }
                isItDownLastTime = isItDownThisTime;
            }
        }
    }

    /**
     * source is a width*height mask where non-zero means fillable; it is zeroed as runs are
     * filled, so it also marks visited pixels and ends up changed. The start point must lie inside
     * the image.
     */
    public static void fillRaw(int x, int y, int width, int height, byte[] source, int[] dest, int color) {
        Queue<Pixel> queue = new LinkedList<Pixel>();
        queue.add(new Pixel(x, y));

        while (!queue.isEmpty()) {
            Pixel pix = queue.remove();

            int left = pix._x, right = pix._x, destY = pix._y;
            int row = destY * width;
            if (source[row + left] == 0) {
                continue;
            }

            // E.g. a mask row 0 1 1 1 0 with start x = 2: left stops at 0 and becomes 1, right
            // stops at 4, so indices 1 to 3 are filled.
            while (left >= 0 && source[row + left] != 0) {
                --left;
            }
            ++left;

            while (right < width && source[row + right] != 0) {
                ++right;
            }

            Arrays.fill(dest, row + left, row + right, color);
            Arrays.fill(source, row + left, row + right, (byte) 0x0);

            boolean isItUpLastTime = false, isItDownLastTime = false;

            for (int curX = left; curX < right; ++curX) {
                // The row bounds are checked here because indexes outside the arrays would throw.
                if (destY > 0) {
                    boolean isItUpThisTime = (source[row - width + curX] != 0);
                    if (isItUpThisTime && !isItUpLastTime) {
                        queue.add(new Pixel(curX, destY - 1));
                    }
                    isItUpLastTime = isItUpThisTime;
                }
                if (destY + 1 < height) {
                    boolean isItDownThisTime = (source[row + width + curX] != 0);
                    if (isItDownThisTime && !isItDownLastTime) {
                        queue.add(new Pixel(curX, destY + 1));
                    }
                    isItDownLastTime = isItDownThisTime;
                }
            }
        }
    }

    public static interface PixelMatcher {

        /**
         * Reports whether the pixel at x, y should still be filled.
         */
        public boolean match(int x, int y);
    }

    public static interface PixelSetter {

        /**
         * Fills row y from left inclusive to right exclusive.
         */
        public void set(int left, int right, int y);
    }

    private static class Pixel {
        public int _x;
        public int _y;

        public Pixel(int x, int y) {
            _x = x;
            _y = y;
        }
    }
}
