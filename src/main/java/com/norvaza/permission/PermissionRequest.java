package com.norvaza.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * One permission request, built by AndPermission.with. The system's answer goes to the
 * activity's onRequestPermissionsResult under the request code.
 */
public class PermissionRequest implements Rationale {
    private Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions;
    private RationaleListener mRationaleListener;
    private String[] mDeniedPermissions;

    PermissionRequest(Activity activity) {
        mActivity = activity;
    }

    public PermissionRequest requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionRequest permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /**
     * The answer goes to onRequestPermissionsResult, not to the callback.
     */
    public PermissionRequest callback(Object callback) {
        return this;
    }

    public PermissionRequest rationale(RationaleListener listener) {
        mRationaleListener = listener;
        return this;
    }

    /**
     * Asks for the missing permissions, first going through the rationale listener when the system
     * wants an explanation shown.
     */
    public void start() {
        List<String> denied = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
            }
        }
        if (denied.isEmpty()) {
            return;
        }
        mDeniedPermissions = denied.toArray(new String[denied.size()]);
        if (showRationale) {
            mRationaleListener.showRequestPermissionRationale(mRequestCode, this);
        } else {
            resume();
        }
    }

    @Override
    public void resume() {
        ActivityCompat.requestPermissions(mActivity, mDeniedPermissions, mRequestCode);
    }

    @Override
    public void cancel() {
    }
}
