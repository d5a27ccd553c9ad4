/*
 * Static runtime-permission helpers: askPermission either requests a permission or runs a callback
 * at once, and onRequestPermissionsResult later routes the outcome to a granted or a denied
 * callback. The caller uses its own request code and decides, through the boolean, whether a
 * result belongs to it.
 */
package com.engine.app_paint;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {
    
    public static void askPermission(Activity activity,
            String[] permission, int permissionCode, Runnable runOnAllGranted) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Only permission[0] decides the branch, so an empty array throws
            // ArrayIndexOutOfBoundsException, and later entries are requested but never checked
            // here.
            if (ActivityCompat.checkSelfPermission(activity, permission[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permission, permissionCode);
            } else if (runOnAllGranted != null) { // already has permission
                runOnAllGranted.run();
            }
        } else if (runOnAllGranted != null) {
            runOnAllGranted.run();
        }
        
    }
    
    public static void onRequestPermissionsResult(boolean requiredPermissionGiven, int[] grantResults,
                                                  Runnable runOnGranted, Runnable runOnDenied) {
        // A false flag means the result is not the caller's, and neither callback runs.
        if (requiredPermissionGiven) {
            // Only the first result counts; an empty array, as from an interrupted request, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission Granted
                if (runOnGranted != null) {
                    runOnGranted.run();
                }
            } else { // Permission Denied
                if (runOnDenied != null) {
                    runOnDenied.run();
                }
            }
        }
    }
}
