/*
 * Resolves the launcher activity from the manifest the way a device would, builds it, and checks
 * the visible texts on its screen. It then draws the whole window into a bitmap and writes it as a
 * PNG under target/. Native graphics mode makes the drawing produce real pixels in the bitmap.
 */
package com.bralarex.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as the README's start command runs it: the launcher activity of the manifest,
 * the texts it shows, and a PNG of its screen in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherShowsTheHomeScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher entry is required, so the screen being started is never ambiguous.
        assertEquals(1, found.size());
        launch.setClassName(context, found.get(0).activityInfo.name);
        // The class is loaded by its resolved name, so the test follows the manifest instead of
        // naming Home directly.
        Activity activity = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + activity.getClass().getName() + " shows: " + texts);
        // containsAll ignores order and extra texts, so new labels on the screen do not break the
        // check.
        assertTrue(texts.containsAll(List.of("New", "Gallery", "Art", "Puzzle", "More", "Feedback")));

        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative: target/ must already exist under the working directory, or opening
        // the stream fails.
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
