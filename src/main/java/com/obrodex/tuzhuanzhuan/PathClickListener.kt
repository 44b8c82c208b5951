package com.obrodex.tuzhuanzhuan

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper

/** The file popup's share button: shares the file at path once storage may be written. */
class PathClickListener(private val activity: AppCompatActivity, private val path: String) : View.OnClickListener {
    override fun onClick(v: View) {
        PermissionHelper.requestWriteStoragePermission(activity, path)
    }
}
