/*
 * Walks Home's Gallery flow from start to end. A denied storage permission first shows a dialog
 * whose OK requests the permission with code 1024, and the granted result leads to an image
 * picker. pickThenWait answers that picker with a file served through the app's file provider. The
 * import reads the content on another thread, then either starts the painter with the path of a
 * file it wrote under Home's folder or starts nothing when the content is no picture. pickThenWait
 * polls the main looper until a start appears or about two seconds have passed.
 */
package com.engine.app_paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.bralarex.drawing.R;
import com.valsanor.MyBackDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Home's Gallery button: the storage permission, the picker, and the import into the painter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoImportTest {

    private static Intent pickThenWait(com.bralarex.drawing.HomeActivity home, File picked) throws Exception {
        ShadowActivity shadow = shadowOf(home);
        Intent pick = shadow.getNextStartedActivity();
        // Empties the recorded starts, so the polling below sees only what the import starts.
        while (shadow.getNextStartedActivity() != null) {
            // Drops what was started before the picker: the permission request.
        }
        // The picker must ask for any image type.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Robolectric registers no provider of the manifest by itself: this is the one it declares.
        Robolectric.setupContentProvider(GenericFileProvider.class, home.getPackageName() + ".fileprovider");
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured roots, so the temp file has to lie under one of them.
        Uri uri = FileProvider.getUriForFile(home, home.getPackageName() + ".fileprovider", picked);
        // Delivers the picker's answer to Home's onActivityResult, as if the user had chosen the
        // file.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The import runs on its own thread and answers on the main one.
        for (int i = 0; i < 100 && shadow.peekNextStartedActivity() == null; i++) {
            // Up to 100 rounds of 20 ms, about two seconds: the sleep gives the worker thread time
            // and the idle runs whatever it posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when nothing was started in time, which is what the no-picture test expects.
        return shadow.getNextStartedActivity();
    }

    private static File file(String name, byte[] content) throws Exception {
        // A null suffix makes createTempFile use .tmp, so the import cannot go by the file's
        // extension.
        File file = File.createTempFile(name, null);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    @Test
    public void pickedPictureOpensInThePainterOnceStorageIsAllowed() throws Exception {
        com.bralarex.drawing.HomeActivity home = Robolectric.buildActivity(com.bralarex.drawing.HomeActivity.class).setup().get();
        // Denied up front, so the Gallery button shows the permission dialog first.
        shadowOf(home).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btnGallery).performClick();
        MyBackDialog dialog = (MyBackDialog) ShadowDialog.getLatestDialog();
        assertEquals("开启权限", dialog.mTvOK.getText().toString());
        dialog.mTvOK.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        // Robolectric does not call back by itself, so the grant is passed to Home by hand with
        // the request's own code and permissions.
        home.onRequestPermissionsResult(1024, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });

        // A 60×40 magenta PNG: its width and the pixel at its centre, (30,20), are checked after
        // the import.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent painter = pickThenWait(home, file("picked", png.toByteArray()));

        assertEquals(com.bralarex.drawing.PaintActivity.class.getName(), painter.getComponent().getClassName());
        String imagePath = painter.getStringExtra("imagePath");
        // The imported file lies under Home's own folder, not at the picked location.
        assertTrue(imagePath.startsWith(home.getPath()));
        Bitmap imported = BitmapFactory.decodeFile(imagePath);
        assertEquals(60, imported.getWidth());
        assertEquals(Color.MAGENTA, imported.getPixel(30, 20));
        // Home finishes once it has started the painter.
        assertTrue(home.isFinishing());
    }

    @Test
    public void contentThatIsNoPictureStartsNothing() throws Exception {
        com.bralarex.drawing.HomeActivity home = Robolectric.buildActivity(com.bralarex.drawing.HomeActivity.class).setup().get();
        // Granted up front, so the Gallery button goes straight to the picker without a dialog.
        shadowOf(home).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btnGallery).performClick();
        assertNull(pickThenWait(home, file("notes", "just words".getBytes())));
        assertFalse(home.isFinishing());
    }
}
