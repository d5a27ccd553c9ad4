package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the runtime-permission calls of the support library's ActivityCompat, which the
 * served support-v4 r7 lacks: each hands on to the platform's own call.
 */
public class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
