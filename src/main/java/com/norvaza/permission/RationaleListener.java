package com.norvaza.permission;

/**
 * Called instead of asking when the system says the user should first be told why.
 */
public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
