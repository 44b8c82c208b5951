/*
 * Hosts a lazily built MultipleImageOcrFragment that gets the launching intent's extras, and
 * passes later intents on to it. A later intent either appends OCR results to the fragment's view
 * model and saves the record, or loads another record by its id.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean

@Route(path = "/app/MultipleImageOcr")
class RCMultipleImageOcrActivity : Hilt_RCMultipleImageOcrActivity() {

    val fragment by lazy {
        // The extras come from whatever intent the activity holds when the fragment is first
        // accessed.
        val intent = intent
        MultipleImageOcrFragment().apply { arguments = intent.extras }
    }

    override fun createFragment(): Fragment {
        return fragment
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val resultList = intent?.getParcelableArrayListExtra<RCOcrResultBean>(
            "resultList"
        ) ?: arrayListOf()
        // A non-empty result list takes priority, and the record extra is read only when the list
        // is missing or empty.
        if (resultList.isNotEmpty()) {
            fragment.apply {
                getImageViewModel.addItems(resultList)
                recordBean!!.ocrResult = getImageViewModel.items
                recordViewModel.saveRecord(recordBean!!, recordBean!!.ocrResult) { MultipleImageOcrFragment.updateAllSelectedState(this) }
            }
        } else {
            intent?.getParcelableExtra<RCOcrRecordBean>("record")?.let {
                fragment.apply {
                    recordBean = it
                    isCheckMode.value = false
                    recordViewModel.getRecordById(recordBean!!.id, true)
                }
            }
        }
    }
}
