/*
 * A debug switch, fixed to true as a compile-time constant.
 */
package com.weldetra.paint.draw;

public class BuidMode {
    public static final boolean DEBUG = true;
}
