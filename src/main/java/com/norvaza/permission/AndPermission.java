/*
 * Starts permission requests and builds a rationale dialog. with wraps an activity in a new
 * PermissionRequest for chaining. rationaleDialog ties its positive button to Rationale.resume and
 * its negative button to Rationale.cancel.
 */
package com.norvaza.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Entry point: AndPermission.with(activity).requestCode(..).permission(..).callback(..).start().
 */
public class AndPermission {

    public static PermissionRequest with(Activity activity) {
        // Each call gives a fresh request, so settings from one request do not carry into the
        // next.
        return new PermissionRequest(activity);
    }

    /**
     * A dialog explaining why the permissions are needed; its buttons resume or cancel the
     * request.
     */
    public static AlertDialog rationaleDialog(Context context, final Rationale rationale) {
        // Not cancelable, so back or an outside tap cannot close it without a choice; the dialog
        // is returned unshown and the caller calls show().
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("权限申请")
                .setMessage("需要这些权限才能正常使用，请允许。")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                })
                .create();
    }
}
