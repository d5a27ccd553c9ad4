/*
 * Imports one picture in two decoding passes: the first reads only its bounds, to pick a
 * power-of-two sample size that keeps both sides at least the screen's, and the second decodes
 * with that size. The bitmap is written as a timestamp-named PNG into the given folder. run()
 * executes on a worker thread and posts either the saved path or the error message back to the
 * main looper, so the listener never runs off the UI thread.
 */
package com.engine.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picture through the ContentResolver, decodes it downsampled to about the screen's size,
 * saves it as a PNG in the folder and answers on the main thread.
 */
public class ImageLoadTask implements Runnable {

    /**
     * onStartLoad comes from ImageLoader before the worker starts; the two others arrive on the
     * main thread.
     */
    public interface OnCompleteListener {
        void onStartLoad();

        void onBitmapReady(String imagePath);

        void onBitmapLoadError(String imagePath, boolean isBackPressed, String message);
    }

    private final Activity activity;
    private final Uri uri;
    private final String dir;
    private final OnCompleteListener listener;

    public ImageLoadTask(Activity activity, Uri uri, String dir, OnCompleteListener listener) {
        this.activity = activity;
        this.uri = uri;
        this.dir = dir;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Lets the results reach the listener on the main thread while loading stays on the
        // worker.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final String path = load();
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBitmapReady(path);
                }
            });
        } catch (final IOException | RuntimeException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    // No path is passed on error, and the message may be null.
                    listener.onBitmapLoadError(null, false, e.getMessage());
                }
            });
        }
    }

    private String load() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Bounds only: no pixels are allocated, and the stream is used up, hence a second open
        // below.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // The decoder leaves the sizes at -1 when it cannot read the data.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        // Halves while both sides stay larger than the screen.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int sample = 1;
        // A 4000 x 6000 picture on a 1080 x 1920 screen: halving to 2000 x 3000 keeps both sides
        // at least the screen, so sample becomes 2, and 1000 is below 1080, so it stops at 2.
        while (bounds.outWidth / (sample * 2) >= metrics.widthPixels && bounds.outHeight / (sample * 2) >= metrics.heightPixels) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + uri);
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The full file path, which onBitmapReady receives.
        return file.getPath();
    }
}
