package com.obrodex.tuzhuanzhuan.utils

import androidx.appcompat.app.AppCompatActivity
import com.obrodex.tuzhuanzhuan.FragmentTransactionHelper
import com.obrodex.tuzhuanzhuan.ListItem
import com.obrodex.tuzhuanzhuan.ListItemHolder
import com.obrodex.tuzhuanzhuan.PermissionCallback
import com.obrodex.tuzhuanzhuan.PermissionFragment

/**
 * The confirm step of the permission description dialog: asks for the permissions through a
 * PermissionFragment, which runs call once they are granted and onDenied otherwise.
 */
class PermissionHelperShowPermissionDescriptionDialog(
    private val activity: AppCompatActivity,
    private val call: () -> Unit,
    private val permissions: Array<String>,
    private val onDenied: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        val stamp = System.currentTimeMillis()
        val items = ListItemHolder()
        permissions.forEach {
            items.items.add(ListItem(it))
        }
        val callback = PermissionCallback(stamp, activity, onDenied, call)
        val fragment = PermissionFragment().apply {
            this.items = items
            this.callback = callback
        }
        val transaction = FragmentTransactionHelper(activity.supportFragmentManager)
        transaction.add(0, fragment, "permission", 1)
        transaction.commit()
    }
}
