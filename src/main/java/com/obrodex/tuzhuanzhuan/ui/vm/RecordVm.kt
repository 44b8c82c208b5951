/*
 * Turns a list of OCR records into rows, choosing a view holder for each record type and an empty
 * view for each HandlerType, and serves as the listener those rows report to. Row callbacks open a
 * rename dialog, a file menu popup, a folder menu dialog, a share flow gated by VIP for some OCR
 * types, or a delete confirmation. On creation it registers itself as a count listener. On each
 * count change it recounts files and passes a number to selectionListener, depending on the mode.
 */
package com.obrodex.tuzhuanzhuan.ui.vm

import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.fenvalix.adapter.BaseViewHolder
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import com.obrodex.tuzhuanzhuan.BaseListAdapter
import com.obrodex.tuzhuanzhuan.BindingViewHolder
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.CountListener
import com.obrodex.tuzhuanzhuan.PlaceholderItem
import com.obrodex.tuzhuanzhuan.EmptyVh
import com.obrodex.tuzhuanzhuan.FileMenuBinding
import com.obrodex.tuzhuanzhuan.OcrRecordViewHolder
import com.obrodex.tuzhuanzhuan.FolderMenuBinding
import com.obrodex.tuzhuanzhuan.HomeRecordEmptyVh
import com.obrodex.tuzhuanzhuan.IdFolderShowVh
import com.obrodex.tuzhuanzhuan.IdFolderVh
import com.obrodex.tuzhuanzhuan.OcrRecordDialog
import com.obrodex.tuzhuanzhuan.OcrRecordListener
import com.obrodex.tuzhuanzhuan.OcrRecordMenuPopup
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordViewHolder
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.SmallRecordEmptyVh
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.delete

open class RecordVm(
    var activity: AppCompatActivity,
    val mRecordViewModel: RecordViewModel,
    val handlerType: HandlerType,
    val selectionListener: ((Int) -> Unit)?
) : BaseListAdapter<RCOcrRecordBean>(), OcrRecordListener, CountListener {
    /**
     * Number of FILE-type records in items, recomputed on each onCountChanged call.
     */
    var fileCount = 0
    /**
     * List handed to every OcrRecordViewHolder; in MANAGER mode its size is the number
     * onCountChanged reports.
     */
    val records = ArrayList<RCOcrRecordBean>()

    /** a tap on a record row: the record, its position in this list and in the whole list */
    fun setOnRecordClickListener(listener: (RCOcrRecordBean, Int, Int) -> Unit) = setOnItemClickListener(listener)

    /**
     * Passes position as both the list index and the whole-list index; nothing happens when no
     * click listener is set.
     */
    fun openRecordAt(position: Int, record: RCOcrRecordBean) {
        itemClickListener?.invoke(record, position, position)
    }

    fun updateRecords(list: List<RCOcrRecordBean>?) = setItems(list.orEmpty())

    fun removeRecord(record: RCOcrRecordBean) = removeItem(record)

    fun onRecordRenamed(position: Int) = notifyItemChanged(position, null)

    /**
     * The contains check keeps this adapter from being added to countListeners twice.
     */
    init {
        enable()
        if (!countListeners.contains(this)) {
            countListeners.add(this)
        }
    }

    val mFolderMenuPop by lazy { OcrRecordDialog(activity, this) }
    /**
     * Because lazy runs this block once, the tracking call fires only when the popup is first
     * built, not each time it is shown.
     */
    val mFileMenuDialog by lazy {
        SensorsHelper.instance.trackClick(
            title = "文档页",
            module = "文件快捷操作",
            name = "文件快捷操作"
        )
        OcrRecordMenuPopup(activity, this)
    }

    /**
     * Uses the record type's value as the view type, falling back to 0 when there is no item or no
     * type; 0 and any other unmatched value get an OcrRecordViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.recordType?.value ?: 0
    }

    /**
     * FOLDER rows get this adapter and the mode; IDFOLDER rows use the show variant only in SHOW
     * mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RCOcrRecordBean> {
        return when (viewType) {
            RCRecordType.FOLDER.value -> RecordViewHolder(parent, this, handlerType)
            RCRecordType.IDFOLDER.value -> {
                if (handlerType == HandlerType.SHOW) {
                    IdFolderShowVh(parent)
                } else {
                    IdFolderVh(parent)
                }
            }

            else -> OcrRecordViewHolder(parent, this, handlerType, records)
        }
    }

    /**
     * An IDFOLDER first item is treated as taking slot 0, so the record is reported at position 1:
     * items [IDFOLDER, FILE] give 1, while [FILE] or an empty list give 0.
     */
    fun openRecord(record: RCOcrRecordBean) {
        val firstType = AppUtils.firstOrNull(items)?.recordType
        var pos = 0
        if (firstType == RCRecordType.IDFOLDER) {
            pos = 1
        }
        openRecordAt(pos, record)
    }

    override fun onRecordClicked(ocrRecordBean: RCOcrRecordBean, position: Int) {
        RenameDialog(activity, ocrRecordBean, mRecordViewModel) {
            onRecordRenamed(position)
        }.show()
    }

    /**
     * Reuses the one lazily built popup, so its record, position and file name are overwritten
     * before each show.
     */
    override fun onRecordShared(ocrRecordBean: RCOcrRecordBean, position: Int) {
        val popup = mFileMenuDialog
        val binding = popup.binding as FileMenuBinding
        // The copy/move entry is hidden for ID-page records.
        binding.viewCopyMove.setVisibleOrGone(ocrRecordBean.isIdPageType.not())
        popup.record = ocrRecordBean
        popup.position = position
        binding.fileName.text = ocrRecordBean.recordName
        popup.show()
    }

    override fun onRecordCopied(ocrRecordBean: RCOcrRecordBean, position: Int) {
        val popup = mFolderMenuPop
        popup.record = ocrRecordBean
        popup.position = position
        val binding = popup.binding as FolderMenuBinding
        binding.folderName.text = ocrRecordBean.recordName
        popup.show()
    }

    /**
     * Runs the share flow from the view model; the value its callback receives is passed on to the
     * write-storage permission request.
     */
    override fun onRecordDeleted(ocrRecordBean: RCOcrRecordBean, position: Int) {
        mRecordViewModel.shareFile(ocrRecordBean) {
            // These four OCR types require VIP: non-VIP users are sent to the VIP page with
            // tracking fields set, while every other type goes straight to the permission request.
            if (ocrRecordBean.ocrType == RCOcrType.FuzzyFaceRepair
                || ocrRecordBean.ocrType == RCOcrType.PaintBlackAndWhitePhoto
                || ocrRecordBean.ocrType == RCOcrType.OldPhotoRepair
                || ocrRecordBean.ocrType == RCOcrType.PhotoZoomPro
            ) {
                if (AppPreferences.userInfo.isVip()) {
                    PermissionHelper.requestWriteStoragePermission(activity, it)
                } else {
                    // 非会员跳转会员页
                    StringConstants.first = AppUtils.getOcrTypeTitle(ocrRecordBean.ocrType)
                    StringConstants.second = ""
                    // The cashier event is tracked only when the OCR type has a title;
                    // StringConstants.third carries whatever source page was last stored there,
                    // such as by a menu tap.
                    if (!TextUtils.isEmpty(StringConstants.first)) {
                        SensorsHelper.instance.trackCashier(
                            title = "页面收银台",
                            name = StringConstants.first,
                            subItem = StringConstants.third
                        )
                    }
                    Router.open("/app/vip").navigation(activity)
                }
            } else {
                PermissionHelper.requestWriteStoragePermission(activity, it)
            }
        }
    }

    /**
     * After confirmation the record is first deleted through the view model and then removed from
     * this adapter's list.
     */
    override fun onRecordEdited(ocrRecordBean: RCOcrRecordBean, position: Int) {
        val dialog = ConfirmDialog2(
            activity,
            R.string.delete_file_tips,
            confirm = R.string.delete,
            confirmColor = activity.resources.getColor(com.hd.trans.R.color.white)
        )
        dialog.show()
        dialog.onConfirm = {
            mRecordViewModel.delete(null, ocrRecordBean)
            removeRecord(ocrRecordBean)
        }
    }

    /**
     * COPY and MANAGER fall through to a plain binding holder.
     */
    override fun onCreateEmptyViewHolder(parent: ViewGroup): BaseViewHolder<PlaceholderItem>? {
        return when (handlerType) {
            HandlerType.SHOW -> HomeRecordEmptyVh(parent, activity)
            HandlerType.NONE -> SmallRecordEmptyVh(parent, activity)
            HandlerType.NULL -> EmptyVh(parent)
            else -> BindingViewHolder(parent)
        }
    }

    /**
     * fileCount is refreshed on every call; SHOW forwards the given position, MANAGER forwards
     * records.size (for example 3 when records holds three entries), and other modes notify no
     * one.
     */
    override fun onCountChanged(position: Int) {
        fileCount = items.count { it.recordType == RCRecordType.FILE }
        when (handlerType) {
            HandlerType.SHOW -> selectionListener?.invoke(position)
            HandlerType.MANAGER -> selectionListener?.invoke(records.size)
            else -> {}
        }
    }
}
