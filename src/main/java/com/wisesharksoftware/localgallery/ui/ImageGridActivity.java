/*
 * Lists the image files in the folder from the "path" extra and sorts them by modification time,
 * newest first. A three-column GridView shows them through an adapter over that list, decoding
 * each cell's picture when it is bound. A tap sends the file's path to ImageDetailActivity in the
 * same package as this class.
 */
package com.wisesharksoftware.localgallery.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A grid of the pictures in the folder given as "path", newest first; a tap opens the package's
 * ImageDetailActivity on the picture.
 */
public class ImageGridActivity extends Activity {
    /**
     * Filled and sorted once in onCreate; the adapter indexes into it by grid position.
     */
    private final List<File> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listFiles returns null when the path is not a readable folder, which leaves the grid
        // empty.
        File[] files = new File(getIntent().getStringExtra("path")).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lowercased first, so "Photo.JPG" matches too.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    images.add(file);
                }
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are swapped, which sorts the newest first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The grid passes back cells that have scrolled away, so a view is created only
                // when none is given.
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(ImageGridActivity.this);
                    // The grid makes its first cell while measuring, before it has a width of its
                    // own; it fills the screen's width.
                    int size = getResources().getDisplayMetrics().widthPixels / 3;
                    view.setLayoutParams(new GridView.LayoutParams(size, size));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of each side: a 4000 x 3000 picture comes out as 1000 x
                // 750.
                options.inSampleSize = 4;
                // Decoding runs on the main thread every time a cell is bound, including reused
                // cells.
                view.setImageBitmap(BitmapFactory.decodeFile(images.get(position).getPath(), options));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The class name comes from this class's package, so the detail screen must sit in
                // the same package.
                intent.setClassName(ImageGridActivity.this, ImageGridActivity.this.getClass().getPackage().getName() + ".ImageDetailActivity");
                // The same "path" extra that ImageDetailActivity reads.
                intent.putExtra("path", images.get(position).getPath());
                startActivity(intent);
            }
        });
        setContentView(grid);
    }
}
