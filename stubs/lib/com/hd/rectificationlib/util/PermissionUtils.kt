package com.hd.rectificationlib.util

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast

/**
 * Stand-in for the permission helper of the maker's private library com.hd.rectificationlib (not to be had):
 * called members only. The app asks for the permissions itself (PermissionHelper's dialog); here a page's
 * permission answer is only told to the user when something was refused.
 */
object PermissionUtils {
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, results: IntArray) {
        if (results.any { it != PackageManager.PERMISSION_GRANTED }) {
            Toast.makeText(activity, "权限被拒绝", Toast.LENGTH_SHORT).show()
        }
    }
}
