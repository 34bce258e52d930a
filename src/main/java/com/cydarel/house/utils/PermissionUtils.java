/*
 * Holds the callback told which request code's permission was granted.
 */
package com.cydarel.house.utils;

/**
 * Runtime permission callbacks.
 */
public class PermissionUtils {

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }
}
