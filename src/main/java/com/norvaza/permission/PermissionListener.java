package com.norvaza.permission;

import java.util.List;

/**
 * A callback object that implements this is told when every asked permission is already granted.
 */
public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantPermissions);
}
