package com.engine.gallery;

import android.app.Activity;
import android.net.Uri;

/**
 * Imports a picked picture into a folder, off the main thread.
 */
public class ImageLoader {
    private final String dir;

    public ImageLoader(String dir) {
        this.dir = dir;
    }

    public void load(Activity activity, Uri uri, ImageLoadTask.OnCompleteListener listener) {
        // onStartLoad runs on the caller's thread, before the background thread exists.
        listener.onStartLoad();
        new Thread(new ImageLoadTask(activity, uri, dir, listener)).start();
    }
}
