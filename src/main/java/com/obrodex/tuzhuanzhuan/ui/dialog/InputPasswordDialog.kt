/*
 * Asks for a password and checks it against the one given to the constructor. Confirm with empty
 * input shows an error message. A match calls onPasswordMatched with the entered text and
 * dismisses, and a mismatch shows a different error. While the user types, the message is hidden
 * and the clear icon appears only when the field holds non-blank text.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.obrodex.tuzhuanzhuan.onClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.BaseBindingDialogFragment
import com.obrodex.tuzhuanzhuan.DialogInputPasswordBinding
import com.obrodex.tuzhuanzhuan.R

class InputPasswordDialog(private val password: String) :
    BaseBindingDialogFragment<DialogInputPasswordBinding>(R.layout.dialog_input_password) {

    /**
     * Receives the trimmed input, which at that point equals password.
     */
    var onPasswordMatched: ((String) -> Unit)? = null

    private fun showError(msg: String) {
        dataBinding.tvMsg.setVisibleOrGone(true)
        dataBinding.tvMsg.text = msg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val db = dataBinding
        db.etPassword.addTextChangedListener(object : TextWatcher {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun afterTextChanged(s: Editable) {
                // INVISIBLE keeps the message's space in the layout, while showError makes it
                // visible again.
                db.tvMsg.visibility = View.INVISIBLE
                // Trimming means input made only of spaces counts as empty and hides the clear
                // icon.
                val has = !TextUtils.isEmpty(s.trim().toString())
                db.ivPwdDel.setVisibleOrGone(has)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        db.btnLeft.onClick { dismiss() }
        db.btnRight.onClick {
            // Surrounding spaces are trimmed before both checks, so " abc " matches a password of
            // "abc".
            val s = db.etPassword.text.toString().trim()
            if (TextUtils.isEmpty(s)) {
                showError("密码不能为空")
                return@onClick
            }
            if (TextUtils.equals(s, password)) {
                onPasswordMatched?.invoke(s)
                dismiss()
            } else {
                showError("密码错误")
            }
        }
        // Clearing the field also fires afterTextChanged, which hides the error and the clear
        // icon.
        db.ivPwdDel.onClick { db.etPassword.setText(null) }
    }


}
