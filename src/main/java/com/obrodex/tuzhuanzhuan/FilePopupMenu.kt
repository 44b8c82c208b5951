package com.obrodex.tuzhuanzhuan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity

/**
 * Inflated with a null parent, so the root's layout params are ignored; the lint warning is
 * suppressed for that.
 */
@SuppressLint("InflateParams")
class FilePopupMenu(context: AppCompatActivity, path: String) : BaseDialog<ViewBindingBase>(
    context,
    LayoutInflater.from(context).inflate(R.layout.popup_file, null),
    true
) {
    init {
        contentView.btnVip.setOnClickListener(VipNavigationClickListener(context))
        contentView.btnFile.setOnClickListener(PathClickListener(context, path))
    }
}
