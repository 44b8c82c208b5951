/*
 * Builds a permission prompt from the dialog_permission layout. The constructor wires the confirm
 * and settings buttons to listener objects that receive this dialog, then sets the title from two
 * string resources. Finally it shows or hides a storage row and a camera row according to whether
 * each listed permission is still missing. Of all the entries in items, only
 * WRITE_EXTERNAL_STORAGE and CAMERA change the layout.
 */
package com.obrodex.tuzhuanzhuan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

@SuppressLint("SetTextI18n")
class PermissionDialog(
    context: Context,
    @JvmField var items: Array<String>,
    @JvmField var showSettings: Boolean,
    @JvmField var onConfirm: () -> Unit,
    @JvmField var onCancel: (() -> Unit)?,
) :
    BaseDialog<DialogPermissionBinding>(context, LayoutInflater.from(context).inflate(R.layout.dialog_permission, null), false) {

    init {
        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))

        binding.settingsButton.setOnClickListener(OpenSettingsClickListener(this, context))

        // The app name is joined directly to the tip text, with no separator added here.
        binding.titleView.text = context.getString(R.string.app_name) + context.getString(R.string.dialog_permission_tip)

        // Each permission row is shown only while that permission is still missing
        items.takeIf { it.isNotEmpty() }?.let { its ->
            for (it in its) {
                // Rows whose permission is absent from items keep their layout's default
                // visibility.
                val hasPermission = AppUtils.hasPermission(context, it)
                if (it == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    (!hasPermission).let { it }.let {
                        binding.savePermissionSet.setVisibleOrGone(it)
                    }
                } else if (it == Manifest.permission.CAMERA) {
                    (!hasPermission).let { it }.let {
                        binding.cameraPermissionSet.setVisibleOrGone(it)
                    }
                }
            }
        }
    }
}
