// Stand-in for hjq XXPermissions (library not served here): checks runtime permissions and asks
// for missing ones through the platform request, delivering the answer via a headless fragment.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    /** Tag of the headless fragment that receives the platform's answer. */
    private static final String FRAGMENT_TAG = "XXPermissions";

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private boolean mConstant;

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /** Asks again after a denial, until granted or denied for good. */
    public XXPermissions constantRequest() {
        mConstant = true;
        return this;
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Calls back at once when everything is granted (always below API 23), else asks the user. */
    public void request(OnPermission callback) {
        String[] permissions = mPermissions.toArray(new String[0]);
        if (isHasPermission(mActivity, permissions)) {
            callback.hasPermission(new ArrayList<>(mPermissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mConstant = mConstant;
        fragment.mCallback = callback;
        mActivity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens the system's details page of this app, where permissions can be granted by hand. */
    public static void gotoPermissionSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    /** Headless fragment: asks once created, reports the answer, then removes itself. */
    public static final class PermissionFragment extends Fragment {
        private String[] mPermissions;
        private boolean mConstant;
        private OnPermission mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // Right after a denial the platform offers a rationale unless "don't ask again" was chosen.
                    never |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                mCallback.hasPermission(granted, true);
            } else if (mConstant && !never) {
                requestPermissions(mPermissions, 1);
                return;
            } else {
                mCallback.noPermission(denied, never);
                if (!granted.isEmpty()) mCallback.hasPermission(granted, false);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
