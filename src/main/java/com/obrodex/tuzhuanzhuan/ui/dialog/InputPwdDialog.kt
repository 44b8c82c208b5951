/*
 * Shows a password prompt with cancel and confirm buttons. Confirm trims the input and, if it is
 * empty, shows an inline error. Otherwise it hides the keyboard, dismisses the dialog and passes
 * the password to onConfirm. Typing hides the error and toggles the clear icon.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.obrodex.tuzhuanzhuan.BaseBindingDialogFragment
import com.obrodex.tuzhuanzhuan.DialogInputPasswordBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone

class InputPwdDialog(
) : BaseBindingDialogFragment<DialogInputPasswordBinding>(R.layout.dialog_input_password) {
    /**
     * Runs only after a non-blank password is confirmed, and receives the trimmed text; when it is
     * null, confirm just closes the dialog.
     */
    var onConfirm: ((password: String) -> Unit)? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.apply {
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Any edit hides the error message. The clear icon shows only for non-whitespace
                // text, so "  " keeps it gone.
                override fun afterTextChanged(s: Editable) {
                    tvMsg.visibility = View.INVISIBLE
                    ivPwdDel.setVisibleOrGone(!TextUtils.isEmpty(s.trim().toString()))
                }
            })
            btnLeft.onSafeClick {
                AppUtils.hideKeyboardFromEditText(etPassword)
                dismiss()
            }
            btnRight.onSafeClick {
                // Because the text is trimmed, " abc " is passed on as "abc" and all-whitespace
                // input counts as empty.
                val password = etPassword.text.toString().trim()
                if (TextUtils.isEmpty(password)) {
                    dataBinding.tvMsg.setVisibleOrGone(true)
                    dataBinding.tvMsg.text = "密码不能为空"
                    return@onSafeClick
                }
                AppUtils.hideKeyboardFromEditText(etPassword)
                // dismiss() runs first, and the callback fires in also afterwards, so onConfirm
                // runs once the dismissal has been requested.
                dismiss().also { onConfirm?.invoke(password) }
            }
            ivPwdDel.onSafeClick {
                // Clearing the text fires afterTextChanged, which hides both the icon and the
                // error message.
                etPassword.setText(null)
            }
        }
    }
}
