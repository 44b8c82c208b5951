/*
 * Responds to a tapped OCR record. It sets the list fragment's pendingRefresh flag, then opens the
 * ticket route with the record's lite form, an empty image list, and both backToHome and
 * fileLibraryEntry set to false.
 */
package com.obrodex.tuzhuanzhuan

import android.os.Parcelable
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.fragment.RCIDListFragment

class OcrRecordClickObserver(
    @JvmField val fragment : RCIDListFragment
) : ChangeListener<RCOcrRecordBean> {
    override fun onRangeChanged(data: RCOcrRecordBean, start: Int, end: Int) {
        fragment.pendingRefresh = true
        val activity = fragment.betterActivity
        val list = ArrayList<Parcelable>()
        Router.build("/app/ticket").withParcelable("paramOne",data.asLite()).withParcelableArrayList("imageList", list).withBoolean("backToHome",false).withBoolean("fileLibraryEntry",false).navigation(activity)
    }
}
