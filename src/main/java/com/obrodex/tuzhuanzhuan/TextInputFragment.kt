/*
 * Dialog fragment for entering one line of text. newInstance stores the starting text in
 * arguments, and onCreate reads it back. onViewCreated sets the binding handler, adds a watcher
 * that enables confirm only for non-blank input, and posts a keyboard runnable. onConfirm shows a
 * toast if the text contains listed punctuation or line breaks; otherwise it passes the trimmed
 * text to listener and dismisses.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import java.util.regex.Pattern

class TextInputFragment : BaseBindingDialogFragment<FragmentInputBinding>(R.layout.dialog_edit_water_mark_text), InputCallback {

    lateinit var defaultText: String
    @JvmField
    var listener: OnConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or key yield "", so defaultText is set before onViewCreated reads it.
        defaultText = arguments?.getString("default").orEmpty()
    }

    interface OnConfirmListener {
        fun onTextConfirmed(text: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.handler = this
        val editText = binding.editText
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().trim().isEmpty()) {
                    disableConfirmButton()
                } else {
                    binding.confirmButton.isEnabled = true
                    binding.confirmButton.alpha = 1f
                }
            }
        })
        // Disabling before setText lets the watcher decide: default "abc" re-enables confirm, "  "
        // leaves it disabled.
        disableConfirmButton()
        editText.setText(defaultText)
        editText.postDelayed(ShowKeyboardRunnable(this), 60)
    }

    fun disableConfirmButton() {
        binding.confirmButton.isEnabled = false
        binding.confirmButton.alpha = 0.6f
    }

    override fun onCancel() {
        dismiss()
    }

    override fun onConfirm() {
        // Trimming first means outer spaces pass, but the class contains a space, so "a b" is
        // rejected.
        val text: String = binding.editText.text.toString().trim()
        //输入内容不能包含特殊字符及换行、制表符
        val pattern = Pattern.compile("[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t")
        val matcher = pattern.matcher(text)
        if (matcher.find()) {
            AppUtils.showToastMessage(getString(R.string.content_cannot_contain_special_characters))
        } else {
            // With no listener the text is discarded, yet the dialog still dismisses.
            listener?.onTextConfirmed(text = text)
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance(defaultText: String) = TextInputFragment().apply {
            arguments = bundleOf("default" to defaultText)
        }
    }
}
