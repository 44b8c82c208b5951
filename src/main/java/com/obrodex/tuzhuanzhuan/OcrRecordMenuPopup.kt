package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

class OcrRecordMenuPopup(
    private var context: Context,
    private var homeClick: OcrRecordListener,
    private var mRecord: RCOcrRecordBean? = null,
    var position: Int = 0
) : BaseDialog<OcrRecordMenuBinding>(
    context, LayoutInflater.from(context).inflate(R.layout.ocr_record_menu, null), true
) {
    init {
        binding.clickHandler = this
    }

    /**
     * The popup is dismissed before any branch runs, so every button, including cancel, closes it.
     */
    override fun onViewClick(v: View) {
        dismissDialog()
        // With no record, the record actions do nothing beyond closing the popup.
        if (v === binding.renameView) {
            //重命名
            if (mRecord != null) {
                SPHelper.trackClick(
                    "文档页",
                    null,
                    null,
                    "重命名",
                    0,
                    "文件快捷操作",
                    null
                )
                homeClick.onRecordClicked(mRecord!!, position)
            }
        } else if (v === binding.copyView) {
            //复制
            if (mRecord != null) {
                SPHelper.trackClick(
                    "文档页",
                    null,
                    null,
                    "复制",
                    0,
                    "文件快捷操作",
                    null
                )
                // Copy and move share one route. isMove=false means copy, and the single record
                // goes in a one-item list.
                Router.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", arrayListOf(mRecord!!))
                    .withBoolean("isMove", false).withBoolean("dialog", true)
                    .navigation(context)
            }
        } else if (v === binding.moveView) {
            //移动
            if (mRecord != null) {
                SPHelper.trackClick(
                    "文档页",
                    null,
                    null,
                    "移动",
                    0,
                    "文件快捷操作",
                    null
                )
                // Same route as copy, but with isMove=true.
                Router.build("/app/copyAndMove")
                    .withParcelableArrayList("recordList", arrayListOf(mRecord!!))
                    .withBoolean("isMove", true).withBoolean("dialog", true).navigation(context)
            }
        } else if (v === binding.shareView) {
            //分享
            if (mRecord != null) {
                SPHelper.trackClick(
                    "文档页",
                    null,
                    null,
                    "分享",
                    0,
                    "文件快捷操作",
                    null
                )
                homeClick.onRecordDeleted(mRecord!!, position)
            }
        } else if (v === binding.deleteView) {
            //删除
            if (mRecord != null) {
                SPHelper.trackClick(
                    "文档页",
                    null,
                    null,
                    "删除",
                    0,
                    "文件快捷操作",
                    null
                )
                homeClick.onRecordEdited(mRecord!!, position)
            }
        } else if (v === binding.cancelView) {
            //取消
            SPHelper.trackClick(
                "文档页",
                null,
                null,
                "取消",
                0,
                "文件快捷操作",
                null
            )
        }
    }

}
