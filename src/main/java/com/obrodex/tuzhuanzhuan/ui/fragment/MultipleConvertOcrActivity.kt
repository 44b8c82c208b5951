/*
 * Hosts one MultipleConvertOcrFragment, built lazily from the launch intent's extras and reused
 * afterwards. A new intent carrying OCR results hands them to the fragment's image view model and
 * saves them onto its record, with a selection-state refresh passed as callback. A new intent
 * without results instead swaps in the intent's record and reloads it.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

@Route(path = "/app/MultipleConvertOcr")
class MultipleConvertOcrActivity: Hilt_MultipleConvertOcrActivity() {

    //fragment
    val fragmentLazy = lazy {
        intent.run {
            // Later intents go through onNewIntent and never rebuild the fragment.
            MultipleConvertOcrFragment().apply { arguments = extras }
        }
    }

    fun getFragment() = fragmentLazy.value

    override fun createFragment(): Fragment {
        return getFragment()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        (intent?.getParcelableArrayListExtra<RCOcrResultBean>("resultList") ?: ArrayList<RCOcrResultBean>()).also { results ->
            if (results.isNotEmpty()) {
                //整理结果
                getFragment().apply {
                    imageVm.setItems(results)
                    // recordBean must already be set, or these non-null assertions throw.
                    recordBean!!.ocrResult = imageVm.items
                    viewModule.saveRecord(
                        recordBean!!,
                        recordBean!!.ocrResult,
                        { MultipleConvertOcrFragment.refreshSelectState(this) }
                    )
                }
            } else {
                //刷新历史记录
                intent?.getParcelableExtra<RCOcrRecordBean>("record")?.also {
                    getFragment().apply {
                        this.recordBean = it
                        // Selection mode is cleared before the record is reloaded by its id.
                        this.isSelectMode.value = false
                        this.viewModule.getRecordById(this.recordBean!!.id, true)
                    }
                }
            }
        }
    }


}
