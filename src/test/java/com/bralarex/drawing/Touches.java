package com.bralarex.drawing;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Touches as a finger gives them: dispatched through the root of a view's window, at places in
 * that window.
 */
public final class Touches {

    private Touches() {
    }

    /** A tap at the middle of the view's place on the screen, once the screen is drawn. */
    public static void tap(View view) {
        // Runs pending layout first, so the view has its size and place.
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Coordinates in the window, because the events go in at the root.
        drag(view, new float[][] { { at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f } });
    }

    /** Down at the first point, through the others, up at the last, in the window that holds the view. */
    public static void drag(View inWindow, float[][] points) {
        View window = inWindow.getRootView();
        long t = SystemClock.uptimeMillis();
        // This runs one step more than there are points: down at the first point, moves through
        // the rest, and up repeating the last. Three points give down p0, move p1, move p2, up p2;
        // one point gives down and up at the same place.
        for (int i = 0; i <= points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float[] point = points[Math.min(i, points.length - 1)];
            // All events share one down time and are 10 ms apart.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, point[0], point[1], 0);
            window.dispatchTouchEvent(event);
            // The event came from MotionEvent's pool.
            event.recycle();
        }
        // Gives delayed handlers, such as a click posted after the up, a second to run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
