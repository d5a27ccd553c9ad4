package com.weldetra.paint.draw;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
