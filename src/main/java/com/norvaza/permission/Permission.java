/*
 * Holds permission groups as arrays that can be passed straight to PermissionRequest.permission,
 * which takes varargs.
 */
package com.norvaza.permission;

import android.Manifest;

/**
 * Runtime permission groups.
 */
public class Permission {
    /**
     * Phone-related runtime permissions; start asks only for those not yet granted.
     */
    public static final String[] PHONE = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.ADD_VOICEMAIL,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS};
}
