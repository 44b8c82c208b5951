/*
 * Displays one OCR result, taken by index from a parent fragment acting as OcrCallback. It is
 * shown either as an object-recognition name with a description or as editable text. Each edit
 * updates tempText and calls provider.setEnabled(canCorrection()). requestRefresh redraws at once
 * when resumed; otherwise needsBind defers the redraw to the next onResume.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle

class OcrResultFragment : BaseBindingFragment<ViewDataBinding>() {

    var provider: OcrCallback? = null
    /**
     * Read from the "index" argument; a missing key gives 0, the same as DEFAULT_INDEX.
     */
    var index: Int = DEFAULT_INDEX
    var needsBind = false
    private var editWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // provider stays null unless the parent fragment implements OcrCallback; with no
        // provider, initView leaves the views untouched.
        parentFragment.let {
            if (it is OcrCallback) {
                provider = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsBind) {
            needsBind = false
            // The flag is cleared first so a later resume does not redraw again unless
            // requestRefresh sets it anew.
            initView(binding as ScanLayoutBinding2)
        }
    }

    fun initView(dataBinding: ScanLayoutBinding2) {
        // Nothing is drawn if provider is null or getOcrResult returns null for this index.
        provider?.getOcrResult(index)?.apply {
            if (isObjectRecognition) {
                dataBinding.editText.setVisibleOrGone(false)
                dataBinding.llObject.setVisibleOrGone(true)
                // Only the first recognition result is shown; an empty list leaves the texts
                // unchanged.
                val result = objectRecognitionResult.firstOrNull()
                if (result != null) {
                    dataBinding.secondaryText.setText(result.name)
                    // The root is appended in parentheses after the name; for example, name "rose"
                    // and root "plant" show "rose(plant)".
                    if (!TextUtils.isEmpty(result.root)) {
                        dataBinding.secondaryText.append(
                                ConcatUtils.newBuilderWithChar('(')
                                        .append(result.root)
                                        .append(')').toString())
                    }
                    dataBinding.primaryText.text = result.baike_info?.description
                }
            } else {
                dataBinding.editText.setVisibleOrGone(true)
                dataBinding.llObject.setVisibleOrGone(false)
                // The previous watcher is removed so watchers don't pile up across refreshes. The
                // new watcher is added only after setText, so loading the text does not count as
                // an edit.
                editWatcher?.let { dataBinding.editText.removeTextChangedListener(it) }
                dataBinding.editText.setText(textContent)
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        tempText = s.toString()
                        provider?.setEnabled(canCorrection())
                    }
                }
                editWatcher = watcher
                dataBinding.editText.addTextChangedListener(watcher)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scan_layout_2
    }

    override fun readArguments(args: Bundle) {
        index = args.getInt("index")
    }

    override fun initView(dataBinding: ViewDataBinding) {
        initView(dataBinding as ScanLayoutBinding2)
    }

    fun requestRefresh() {
        // Views are touched only in RESUMED; in any other state the redraw waits for onResume via
        // needsBind.
        if (lifecycle.currentState === Lifecycle.State.RESUMED) {
            initView(binding as ScanLayoutBinding2)
        } else {
            needsBind = true
        }
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
