/*
 * Popup menu of quick actions on one OCR record. Its click handler first closes the dialog, then
 * picks the action by comparing the tapped view with the binding's views. Callers set record and
 * position before a click. With a null record, every branch except cancel does nothing beyond
 * closing.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class OcrRecordMenuPopup(
    private var context: Context,
    private var homeClick: OcrRecordListener,
    var record: RCOcrRecordBean? = null,
    var position: Int = 0
) : BaseDialog<OcrRecordMenuBinding>(
    context, LayoutInflater.from(context).inflate(R.layout.ocr_record_menu, null), true
) {
    init {
        // Setting the popup as click handler routes taps on the layout's views into onViewClick.
        binding.clickHandler = this
    }

    override fun onViewClick(v: View) {
        // Closing runs before the checks, so the menu closes even when record is null or the view
        // matches no branch.
        dismissDialog()
        if (v === binding.renameView) {
            //重命名
            if (record != null) {
                SensorsHelper.trackClick("文档页", name = "重命名", module = "文件快捷操作")
                // Position is handed to the listener unchanged along with the record.
                homeClick.onRecordClicked(record!!, position)
            }
        } else if (v === binding.copyView) {
            //复制
            if (record != null) {
                SensorsHelper.trackClick("文档页", name = "复制", module = "文件快捷操作")
                // Copy and move open the same route and differ only in isMove. Both pass a
                // one-element record list and dialog set to true.
                Router.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", arrayListOf(record!!))
                    .withBoolean("isMove", false).withBoolean("dialog", true)
                    .navigation(context)
            }
        } else if (v === binding.moveView) {
            //移动
            if (record != null) {
                SensorsHelper.trackClick("文档页", name = "移动", module = "文件快捷操作")
                Router.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", arrayListOf(record!!))
                    .withBoolean("isMove", true).withBoolean("dialog", true).navigation(context)
            }
        } else if (v === binding.shareView) {
            //分享
            if (record != null) {
                SensorsHelper.trackClick("文档页", name = "分享", module = "文件快捷操作")
                homeClick.onRecordDeleted(record!!, position)
            }
        } else if (v === binding.deleteView) {
            //删除
            if (record != null) {
                SensorsHelper.trackClick("文档页", name = "删除", module = "文件快捷操作")
                homeClick.onRecordEdited(record!!, position)
            }
        } else if (v === binding.cancelView) {
            //取消
            SensorsHelper.trackClick("文档页", name = "取消", module = "文件快捷操作")
        }
    }

}
