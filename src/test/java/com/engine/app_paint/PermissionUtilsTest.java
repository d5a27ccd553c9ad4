/*
 * Checks PermissionUtils' two steps: askPermission either requests what is missing or runs the
 * action at once, and onRequestPermissionsResult runs either the granted action or the denied
 * action. Each Runnable from record() appends its name to ran, so the list shows which branches
 * fired and in what order.
 */
package com.engine.app_paint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> ran = new ArrayList<>();

    private Runnable record(final String name) {
        return new Runnable() {
            @Override
            public void run() {
                ran.add(name);
            }
        };
    }

    @Test
    public void resultRunsTheGrantedOrDeniedBranchOnlyForItsOwnRequest() {
        PermissionUtils.onRequestPermissionsResult(false, new int[] { PackageManager.PERMISSION_GRANTED }, record("granted"), record("denied"));
        PermissionUtils.onRequestPermissionsResult(true, new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED }, record("granted"), record("denied"));
        PermissionUtils.onRequestPermissionsResult(true, new int[] { PackageManager.PERMISSION_DENIED }, record("granted"), record("denied"));
        PermissionUtils.onRequestPermissionsResult(true, new int[0], record("granted"), record("denied"));
        // Read in order: the call with false runs nothing, the mixed result runs the granted
        // action, and the denied result and the empty result each run the denied action.
        assertEquals(List.of("granted", "denied", "denied"), ran);
    }

    @Test
    public void askRequestsAMissingPermissionAndRunsAtOnceWhenHeld() {
        // A plain Activity is enough, since only the permission calls are under test.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] storage = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
        // The permission is not held yet, so askPermission requests it with code 10 and does not
        // run the action.
        PermissionUtils.askPermission(activity, storage, 10, record("held"));
        assertEquals(List.of(), ran);
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is held, the action runs at once without a new request.
        PermissionUtils.askPermission(activity, storage, 10, record("held"));
        assertEquals(List.of("held"), ran);
    }
}
