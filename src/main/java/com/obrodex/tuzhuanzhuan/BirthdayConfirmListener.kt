package com.obrodex.tuzhuanzhuan

import android.view.View
import android.widget.DatePicker
import com.hd.rectificationlib.view.MyDialog
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity

/** The birthday dialog's confirm: saves the picked date as yyyy-MM-dd (the form the editor reads back) and closes. */
class BirthdayConfirmListener(
    private val activity: RectificationEditDataActivity, private val dialog: MyDialog, private val picker: DatePicker
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.createUserRepository().updateInfo("birthday", "%04d-%02d-%02d".format(picker.year, picker.month + 1, picker.dayOfMonth))
        dialog.dismiss()
    }
}
