/*
 * Runs the drawing screen, wiring a DrawingPanel view to toolbars for color swatches, brush sizes,
 * extended brush styles, and new, erase, undo, save, share and gallery actions. onCreate builds
 * one swatch per brush parsed from the brushes.xml asset, eight size previews, and style icons
 * bound through changeBrush. Three horizontal scroll rows are shown and hidden by the click
 * handlers, with brushesVisible tracking whether the extended row was last toggled open. Pictures
 * leave the panel through its drawing cache, and images picked from the gallery come back through
 * onActivityResult as the new background.
 */
package com.weldetra.paint.draw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tongliang.draw.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DrawActivity extends Activity {
    /**
     * Looked up in onCreate; every listener and lifecycle method here assumes onCreate has already
     * set it.
     */
    DrawingPanel panel;
    /**
     * Compared in onActivityResult with the incoming request code before a result is treated as a
     * picked image.
     */
    public final static int requestCode = 220;

    int shapeSize = 5;
    int currentDrawingColor = 0x88FF0000;
    int currentDrawMode = 0;

    HorizontalScrollView hsv_brushes_size_holder;
    HorizontalScrollView hsv_brushes_holder;
    HorizontalScrollView hsv_brushes_holder_extended;

    boolean brushesVisible = true;
    /**
     * Swatch side in dp, turned into pixels for each swatch in onCreate.
     */
    int colorViewDimension = 40;

    /**
     * Divisor for the size steps. The size loop runs index 1 to 8, so there are eight sizes and
     * the largest is 8/9 of maxBrushSize.
     */
    int numberOfBrushesSize = 9;
    int maxBrushSize = 80;
    List<Brush> brushesList;
    /**
     * Radii in pixels, one per size view in the order built, so entry index-1 belongs to the view
     * made at loop index.
     */
    List<Integer> sizes = new ArrayList<>();
    /**
     * Shared counter for both loops in onCreate. Listeners copy it into a final field when
     * created, because this field keeps changing and ends past the last item.
     */
    int index;
    Boolean firstTime = true;


    /**
     * Scales by densityDpi/160, the baseline density: 40 dp at 480 dpi gives 40 * 3 = 120 px.
     * Callers cast the result to int, which truncates.
     */
    public static float convertDpToPixel(float dp, Context ctx) {
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Binds a style icon so a tap switches the panel to that mode and color, sets brushesVisible
     * false and shows the swatch row so a color can be picked next; the extended row's own
     * visibility is not changed here.
     */
    public void changeBrush(View layout, View brush, final int drawMode, final int drawColor) {
        brush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panel.changeDrawMode(drawMode, drawColor);
                brushesVisible = false;
                hsv_brushes_holder.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Reads the panel's drawing cache, which onCreate enables; the bitmap belongs to the view, so
     * onConfigurationChanged copies it before keeping it.
     */
    public Bitmap getCurrentBitmap(){
        return panel.getDrawingCache(true);
    }


    /**
     * Acts only on this class's request code with RESULT_OK and non-null data. It reads the picked
     * image's file path from the MediaStore DATA column of the first cursor row, downsamples that
     * file against the display size and makes it the panel background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DrawActivity.requestCode && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            panel.changeBackground(resizeGalleryBitmap(picturePath));
            panel.invalidate();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Mutable copy of the canvas taken in onConfigurationChanged and read by its delayed restore.
     */
    Bitmap imageBeforChange;


    /**
     * The copy is taken before the superclass call. After a 100 ms delay, the panel's current
     * width and height are read and the copy is stretched to exactly that size without filtering,
     * then set as background. The aspect ratio is not kept, so a 1080x1920 picture restored into
     * 1920x1080 is widened and flattened.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        imageBeforChange = getCurrentBitmap().
                copy(Bitmap.Config.ARGB_8888, true);
        super.onConfigurationChanged(newConfig);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                panel.changeBackground(Bitmap.createScaledBitmap(imageBeforChange,panel.getWidth(),panel.getHeight(),false));
            }
        }, 100);
    }

    /**
     * Order matters here: the panel and the three scroll rows are found before any listener can
     * use them, and brushesList is parsed before the swatch loop reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        panel = (DrawingPanel) findViewById(R.id.iv_drawing_panel);
        // Needed by getCurrentBitmap, through which save, share and rotation all read the picture.
        panel.setDrawingCacheEnabled(true);
        // Initial state is neon mode with a semi-transparent black color and radius 20.
        panel.changeNeonRadius(20);
        panel.changeDrawMode(DrawingPanel.NEON_DRAW_MODE, 0x88000000);
        hsv_brushes_size_holder = (HorizontalScrollView) findViewById(R.id.hsv_brushes_size_holder);
        hsv_brushes_holder = (HorizontalScrollView) findViewById(R.id.hsv_brushes_holder);
        hsv_brushes_holder_extended = (HorizontalScrollView) findViewById(R.id.hsv_brushes_holder_extended);

        //Brushes draw mode and draw color
        AssetManager manager = getAssets();
        // The new, delete and undo listeners and the swatch loop all sit inside this try. If
        // brushes.xml cannot be opened, none of them are set up and onCreate goes on with the size
        // row.
        try {
            InputStream is = manager.open("brushes.xml");
            BrushesParser parser = new BrushesParser(is);
            brushesList = parser.parse();
            // Get New button
            ((ImageView) findViewById(R.id.iv_new_file)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(DrawActivity.this);
                    alertDialog.setMessage("重新开始?")
                            .setPositiveButton("新建", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A fresh panel-sized bitmap filled black replaces the
                                    // background; createBitmap throws if the panel has zero width
                                    // or height, so the panel must already be laid out.
                                    Bitmap b = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas c = new Canvas(b);
                                    c.drawColor(getResources().getColor(android.R.color.black));
                                    panel.changeBackground(b);
                                }
                            })
                            .setNeutralButton("保存", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    saveImage();
                                }
                            });
                    alertDialog.show();
                }
            });
            // Get Delete button
            ((ImageView) findViewById(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The eraser, in opaque black; it hides both brush rows and shows only the
                    // size row.
                    panel.changeDrawMode(DrawingPanel.ERASE_MODE, Color.BLACK);
                    if (hsv_brushes_holder.getVisibility() == View.VISIBLE)
                        hsv_brushes_holder.setVisibility(View.GONE);
                    if (hsv_brushes_holder_extended.getVisibility() == View.VISIBLE)
                        hsv_brushes_holder_extended.setVisibility(View.GONE);
                    hsv_brushes_size_holder.setVisibility(View.VISIBLE);
                    brushesVisible = false;
                }
            });
            // Get Undo button
            ((ImageView) findViewById(R.id.iv_undo)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panel.undoDraw();
                }
            });

            // One square swatch per parsed brush, with 5 px side margins. A tap sets the panel
            // color to that brush's color, hides the swatch row and shows the size row, leaving
            // the draw mode unchanged.
            LinearLayout brushesHolder = (LinearLayout) findViewById(R.id.ll_brushes_holder);
            for (index = 0; index < brushesList.size(); index++) {
                ImageView colorView = new ImageView(this);
                int dimension = (int) convertDpToPixel(colorViewDimension, this);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(dimension, dimension);
                params.setMargins(5, 0, 5, 0);
                colorView.setBackgroundColor(brushesList.get(index).getColor());
                brushesHolder.addView(colorView, params);
                colorView.setOnClickListener(new View.OnClickListener() {
                    // Copied when the listener is made; reading index in onClick would give
                    // brushesList.size(), past the last brush.
                    final int position = index;

                    @Override
                    public void onClick(View v) {
                        hsv_brushes_holder.setVisibility(View.GONE);
                        panel.changeColor(brushesList.get(position).getColor());
                        hsv_brushes_size_holder.setVisibility(View.VISIBLE);
                    }
                });

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Get goto other brushes
        ((ImageView) findViewById(R.id.iv_brushes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!brushesVisible) {
                    brushesVisible = true;
                    ((HorizontalScrollView) findViewById(R.id.hsv_brushes_holder_extended)).setVisibility(View.VISIBLE);
                    hsv_brushes_size_holder.setVisibility(View.GONE);
                    hsv_brushes_holder.setVisibility(View.GONE);
                } else {
                    brushesVisible = false;
                    ((HorizontalScrollView) findViewById(R.id.hsv_brushes_holder_extended)).setVisibility(View.GONE);
                }
            }
        });


        //Size
        LinearLayout brushesSizeHolder = (LinearLayout) findViewById(R.id.ll_brushes_size_holder);
        // Builds eight size previews, index 1 to 8. Each view is brushSizeInPx square, computed as
        // maxPx * index / 9 in integer math, and half of that is stored as the radius. At 480 dpi
        // maxPx is 80 * 3 = 240, so index 3 gives 240 * 3 / 9 = 80 px and radius 40.
        for (index = 1; index < numberOfBrushesSize; index++) {
            ImageView sizeView = new ImageView(this);
            int maxBrushSizeInPx = (int) convertDpToPixel(maxBrushSize, this);
            int brushSizeInPx = (maxBrushSizeInPx * index) / numberOfBrushesSize;
            sizes.add(brushSizeInPx / 2);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(brushSizeInPx, brushSizeInPx);
            params.setMargins(5, 0, 5, 0);
            // The bitmap is always the full maxPx square with the circle centred; ImageView's
            // default fit-center scaling then shrinks it into the smaller view.
            Bitmap b = Bitmap.createBitmap(maxBrushSizeInPx, maxBrushSizeInPx, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            c.drawCircle(maxBrushSizeInPx / 2, maxBrushSizeInPx / 2, sizes.get(index - 1), paint);

            sizeView.setImageBitmap(b);
            brushesSizeHolder.addView(sizeView, params);
            sizeView.setOnClickListener(new View.OnClickListener() {
                // Minus one because sizes is zero-based while the loop starts at 1.
                final int position = index - 1;

                @Override
                public void onClick(View v) {
                    // The radius in pixels goes to the neon radius, then all three rows are
                    // hidden.
                    panel.changeNeonRadius(sizes.get(position));
                    hsv_brushes_size_holder.setVisibility(View.GONE);
                    hsv_brushes_holder.setVisibility(View.GONE);
                    hsv_brushes_holder_extended.setVisibility(View.GONE);
                }
            });

        }

        /***********************************************************************
         * Include extended Brushes draw mode and draw color
         ***********************************************************************/

        ImageView craion = (ImageView) findViewById(R.id.iv_craion_brush);
        ImageView pen = (ImageView) findViewById(R.id.iv_pen_brush);
        ImageView marker = (ImageView) findViewById(R.id.iv_marker_brush);
        ImageView air = (ImageView) findViewById(R.id.iv_air_brush);
        ImageView normal = (ImageView) findViewById(R.id.iv_normal_brush);
        ImageView neon = (ImageView) findViewById(R.id.iv_neon_brush);
        ImageView neon_random = (ImageView) findViewById(R.id.iv_neon_random_brush);
        ImageView scratch = (ImageView) findViewById(R.id.iv_scratch_brush);
        ImageView rainbow = (ImageView) findViewById(R.id.iv_rainbow_brush);
        ImageView stripes = (ImageView) findViewById(R.id.iv_stripes_brush);
        ImageView fireflies = (ImageView) findViewById(R.id.iv_fireflies_brush);

        // Modes and colors passed here must match what DrawingPanel.changeDrawMode expects.
        changeBrush(hsv_brushes_holder_extended, craion, DrawingPanel.SOFT_TIP_MODE, Color.BLACK);
        changeBrush(hsv_brushes_holder_extended, pen, DrawingPanel.NORMAL_DRAW_MODE, Color.BLACK);
        changeBrush(hsv_brushes_holder_extended, marker, DrawingPanel.FOUNTAIN_PEN, Color.BLACK);
        changeBrush(hsv_brushes_holder_extended, air, DrawingPanel.AIRBRUSH_MODE, Color.BLACK);
        changeBrush(hsv_brushes_holder_extended, normal, DrawingPanel.FUN_MODE, Color.BLACK);
        changeBrush(hsv_brushes_holder_extended, neon, DrawingPanel.NEON_DRAW_MODE, Color.WHITE);
        changeBrush(hsv_brushes_holder_extended, neon_random, DrawingPanel.RANDOM_NEON_DRAW_MODE, Color.WHITE);
        changeBrush(hsv_brushes_holder_extended, scratch, DrawingPanel.OIL_BRUSH_MODE, Color.BLACK);
        changeBrush(hsv_brushes_holder_extended, rainbow, DrawingPanel.RAINBOW_MODE, Color.WHITE);
        changeBrush(hsv_brushes_holder_extended, stripes, DrawingPanel.NEON_STRIPES, Color.BLACK);
        changeBrush(hsv_brushes_holder_extended, fireflies, DrawingPanel.FIREFLIES_MODE, Color.BLACK);


        // Get Save button
        ((ImageView) findViewById(R.id.iv_save_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });

        // Get Share button
        ((ImageView) findViewById(R.id.iv_share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a copy scaled to twice the panel's width and height, written as JPEG at
                // quality 80 under one fixed temp name in the app's Pictures folder, so each share
                // overwrites the last file.
                Bitmap b = getCurrentBitmap();
                b = Bitmap.createScaledBitmap(b, panel.getWidth() * 2, panel.getHeight() * 2, false);
                File path = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
                File file = new File(path, getString(R.string.temp_file));
                path.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    b.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/jpg");
                    Uri u;
                    // From Android N a file Uri sent in an intent throws FileUriExposedException,
                    // so a content Uri comes from the FileProvider whose authority is the package
                    // name plus .fileprovider; older versions send the file Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        u = FileProvider.getUriForFile(DrawActivity.this, getPackageName() + ".fileprovider", file);
                    } else {
                        u = Uri.fromFile(file);
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, u);
                    startActivity(Intent.createChooser(intent, "分享"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Get Gallery button
        ((ImageView) findViewById(R.id.iv_gallery)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File path = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), getString(com.weldetra.paint.draw.R.string.app_name));
                // list() returns null when the folder does not exist yet, and that null is passed
                // on as the image names.
                String[] fileNames = path.list();
                Intent intent = new Intent(DrawActivity.this, GalleryActivity.class);
                intent.putExtra("images_name", fileNames);
                intent.putExtra("directory", path.getAbsolutePath() + "/");
                startActivity(intent);
            }
        });
    }

    /**
     * Decodes bounds first to learn the image size without loading pixels, then doubles the sample
     * size while both width and height divided by it still exceed the display's. For a 4000x3000
     * image on a 1080x1920 display, 4000 > 1080 and 3000 > 1920 give 2; then 1500 is not over
     * 1920, so it decodes at 2000x1500. An image with only one side over the screen is decoded at
     * full size, and decodeFile returns null for a file it cannot decode.
     */
    public Bitmap resizeGalleryBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int resolution = 1;
        Display display = getWindowManager().getDefaultDisplay();
        int maxWidth = 0;
        int maxHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            maxWidth = size.x;
            maxHeight = size.y;
        } else {
            maxWidth = display.getWidth();
            maxHeight = display.getHeight();
        }
        while (width / resolution > maxWidth && height / resolution > maxHeight) {
            resolution *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = resolution;
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(filePath, decodeOptions);
    }

    /**
     * Names the JPEG by the current time in milliseconds and writes it at quality 80 into a folder
     * named after the app under the public Pictures directory. The toast shows once compress
     * returns; an IOException only prints its trace.
     */
    public void saveImage() {
        Bitmap b = getCurrentBitmap();
        File path = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), getString(com.weldetra.paint.draw.R.string.app_name));
        String imgName = System.currentTimeMillis() + ".jpg";
        File file = new File(path, imgName);
        path.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 80, out);
            Toast.makeText(DrawActivity.this, "已保存图片： " + imgName, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
