/*
 * Requests the permissions in items as soon as it is created. When the answer comes, it removes
 * itself and tells callback whether every permission was granted. items and callback must be set
 * before the fragment is added.
 */
package com.obrodex.tuzhuanzhuan

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment

/** A viewless fragment that asks the system for the permissions in items, reports to callback and removes itself. */
class PermissionFragment : Fragment() {
    var items: ListItemHolder? = null
    var callback: PermissionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no items, an empty array is requested.
        val permissions = items?.items?.map { it.permission }?.toTypedArray() ?: emptyArray()
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        // commitAllowingStateLoss lets the removal go through even after the activity's state was
        // saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        // An empty result array, as when the request is interrupted, counts as denied.
        callback?.onResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
