/*
 * Asks for a password twice and passes the trimmed value to onConfirm once both entries match and
 * pass a length and character check. As the user types, two text watchers hide the error line and
 * toggle each field's clear button. The confirm handler checks for emptiness, then equality, then
 * the pattern, and shows the first failed rule through showError. The dialog can't be cancelled,
 * so it closes only through the dismiss handler or a successful confirm.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.obrodex.tuzhuanzhuan.BaseBindingDialogFragment
import com.obrodex.tuzhuanzhuan.DataBindingBase
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone

class SetPdfPwdDialog : BaseBindingDialogFragment<DataBindingBase>(R.layout.dialog_set_pdf_pwd) {

    /**
     * Receives the trimmed password from the first field after validation passes; if it is null,
     * confirming just closes the dialog.
     */
    var onConfirm: ((String) -> Unit)? = null

    override fun isDialogCancelable(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun afterTextChanged(s: Editable) {
                // Any edit hides an error that is showing. The clear button is shown only while
                // the trimmed text is non-empty, so a field holding only spaces keeps it hidden.
                binding.hintView.visibility = View.INVISIBLE
                binding.clearButton.setVisibleOrGone(!TextUtils.isEmpty(s.trim().toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun afterTextChanged(s: Editable) {
                binding.hintView.visibility = View.INVISIBLE
                binding.searchButton.setVisibleOrGone(!TextUtils.isEmpty(s.trim().toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.subtitleView.onSafeClick { dismiss() }
        binding.titleView.onSafeClick {
            // searchEdit holds the password and inputEdit holds its confirmation. Both are
            // trimmed, so leading or trailing spaces never count toward the length.
            val pwd = binding.searchEdit.text.toString().trim()
            val pwd2 = binding.inputEdit.text.toString().trim()
            when {
                TextUtils.isEmpty(pwd) -> showError("密码不能为空")
                TextUtils.isEmpty(pwd2) -> showError("确认密码不能为空")
                TextUtils.equals(pwd, pwd2) -> {
                    // The whole string must match 6 to 16 characters drawn from letters, digits
                    // and - _ = [ ] ~ ! @ # $ % ^ * ( ) +. For example, "abc" fails on length, and
                    // "abc def1" (8 characters) fails on the inner space.
                    if (Regex("[0-9a-zA-Z\\-_=\\[\\]~!@#\$%^*()+]{6,16}").matches(pwd)) {
                        onConfirm?.invoke(pwd)
                        dismiss()
                    } else {
                        // A failed match with 6 to 16 characters gets the illegal-character
                        // message.
                        if (pwd.length < 6) {
                            showError("密码至少6位")
                        } else if (pwd.length > 16) {
                            showError("密码最多16位")
                        } else {
                            showError("密码含有非法字符")
                        }
                    }
                }
                else -> {
                    showError("两次输入的密码不一致")
                }
            }
        }
        binding.searchButton.onSafeClick {
            binding.searchEdit.setText(null)
        }
        binding.clearButton.onSafeClick {
            binding.inputEdit.setText(null)
        }
    }

    /**
     * Shows the error line with the given text, which stays until the next edit in either field.
     */
    private fun showError(s: String?) {
        binding.hintView.setVisibleOrGone(true)
        binding.hintView.text = s
    }
}
