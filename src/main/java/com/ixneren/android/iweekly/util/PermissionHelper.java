package com.ixneren.android.iweekly.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the camera or picture permission before the picker opens; the answer comes back
 * through a headless fragment.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        /** isFromRequested: the user was asked just now and said no. */
        void onDenied(boolean isFromRequested);
    }

    public static void requestCamera(FragmentActivity activity, PermissionCallback callback) {
        request(activity, new String[]{Manifest.permission.CAMERA}, callback);
    }

    public static void requestAlbum(FragmentActivity activity, PermissionCallback callback) {
        request(activity, new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
    }

    private static void request(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        if (activity == null) {
            return;
        }
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            permissions = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied(true);
                }
            }
        }
    }
}
