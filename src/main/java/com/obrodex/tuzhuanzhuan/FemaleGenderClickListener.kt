package com.obrodex.tuzhuanzhuan

import android.view.View
import com.hd.rectificationlib.view.MyDialog
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity

/** The gender dialog's "female": saves gender 2 to the account and closes the dialog. */
class FemaleGenderClickListener(private val activity: RectificationEditDataActivity, private val dialog: MyDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.createUserRepository().updateInfo("gender", "2")
        dialog.dismiss()
    }
}
