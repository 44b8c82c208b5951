/*
 * Builds a dialog from the PDF share layout and wires two of its rows: one to VIP navigation, one
 * to a handler given the file path.
 */
package com.obrodex.tuzhuanzhuan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity

/**
 * Inflating the layout with a null parent is what triggers the suppressed InflateParams lint.
 */
@SuppressLint("InflateParams")
class FilePopupMenu(context: AppCompatActivity, path: String) : BaseDialog<ViewBindingBase>(
    context,
    LayoutInflater.from(context).inflate(R.layout.dialog_pdf_share, null),
    true
) {
    init {
        binding.vipBottomLine.setOnClickListener(VipNavigationClickListener(context))
        binding.editLayout.setOnClickListener(PathClickListener(context, path))
    }
}
