/*
 * Decodes the file named by the "path" extra at full size and shows it in a single ImageView,
 * centred and scaled to fit.
 */
package com.wisesharksoftware.localgallery.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture given as "path" whole.
 */
public class ImageDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // decodeFile gives null for a missing or unreadable file, which leaves the view empty.
        view.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        setContentView(view);
    }
}
