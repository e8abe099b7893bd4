/*
 * Stand-in for the pick-media library's PermissionHelper, which no registry serves. Only the
 * members that the app calls; PermissionCallback.DefaultImpls is how Kotlin hands Java the
 * interface's default onDenied.
 */
package com.quexin.pickmedialib.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        final class DefaultImpls {
            public static void onDenied(PermissionCallback callback) {
            }
        }
    }

    private PermissionHelper() {
    }

    /**
     * Calls onGranted at once when every permission is held; otherwise asks the system for them
     * and hands the user's answer to the callback. The activity must be a ComponentActivity.
     */
    public static void requestPermissions(Activity activity, String reason, PermissionCallback callback,
                                          String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "permissions:" + reason, new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }));
        launcher.get().launch(permissions);
    }
}
