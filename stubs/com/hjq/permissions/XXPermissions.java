// Stand-in for XXPermissions: asks Android for the permissions through a small invisible fragment of the activity
// (all-files access through its settings page from Android 11) and reports what was granted and denied.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Context c = context;
        while (!(c instanceof FragmentActivity)) c = ((ContextWrapper) c).getBaseContext();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) c).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (!granted(context, p)) return false;
        }
        return true;
    }

    private static boolean granted(Context context, String permission) {
        if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        // Before Android 11 all-files access is the plain storage permissions.
        return Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                : isGranted(context, Permission.Group.STORAGE);
    }

    public static class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (Build.VERSION.SDK_INT >= 30 && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                    && !granted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + getActivity().getPackageName())), 1);
            } else {
                askRuntime();
            }
        }

        private void askRuntime() {
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                List<String> runtime = !Permission.MANAGE_EXTERNAL_STORAGE.equals(p) ? Collections.singletonList(p)
                        : Build.VERSION.SDK_INT >= 30 ? Collections.emptyList() : Arrays.asList(Permission.Group.STORAGE);
                for (String r : runtime) {
                    if (!granted(getActivity(), r) && !ask.contains(r)) ask.add(r);
                }
            }
            if (ask.isEmpty()) report();
            else requestPermissions(ask.toArray(new String[0]), 2);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            askRuntime();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            report();
        }

        private void report() {
            Context context = getActivity();
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean never = false;
            for (String p : permissions) {
                if (granted(context, p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    never |= !Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && !shouldShowRequestPermissionRationale(p);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            callback.onDenied(denied, never);
            if (!granted.isEmpty()) callback.onGranted(granted, false);
        }
    }
}
