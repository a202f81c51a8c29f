/*
 * Checks PermissionUtils.checkPermission on a plain Activity. While some permissions are missing
 * it returns false and requests only the missing ones under the given code. Once all are granted,
 * or when none are asked for, it returns true.
 */
package com.example.admin.flycenterpro.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilsTest {

    @Test
    public void asksOnlyForMissingPermissionsAndPassesOnceGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
        assertFalse(PermissionUtils.checkPermission(activity, wanted, 7));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        // CAMERA was granted beforehand, so the request holds only READ_CONTACTS, under code 7.
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertTrue(PermissionUtils.checkPermission(activity, wanted, 8));
        // An empty array has nothing missing, so the call passes.
        assertTrue(PermissionUtils.checkPermission(activity, new String[0], 9));
    }
}
