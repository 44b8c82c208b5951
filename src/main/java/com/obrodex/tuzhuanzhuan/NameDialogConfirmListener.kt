package com.obrodex.tuzhuanzhuan

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.hd.rectificationlib.view.MyDialog
import com.obrodex.tuzhuanzhuan.ui.activity.RectificationEditDataActivity

/** The rename dialog's confirm: an empty nickname is refused (the dialog stays); another one is saved, then it closes. */
class NameDialogConfirmListener(
    private val activity: RectificationEditDataActivity, private val dialog: MyDialog, private val editText: EditText
) : View.OnClickListener {
    override fun onClick(v: View) {
        val name = editText.text.toString().trim()
        if (name.isEmpty()) {
            Toast.makeText(activity, "昵称不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        activity.createUserRepository().updateInfo("nickname", name)
        dialog.dismiss()
    }
}
