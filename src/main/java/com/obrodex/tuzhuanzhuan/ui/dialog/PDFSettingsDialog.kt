/*
 * Shows a PDF settings dialog that edits a page direction, page size and password copied from the
 * given config, then returns all three through onConfirm when the confirm icon is tapped. A radio
 * group picks the direction. A two-column grid backed by PageSizeAdapter picks the size, and its
 * selectedIndex marks the highlighted cell. Only VIP users can set or clear the password; other
 * users have tracking values recorded and are sent to the VIP page.
 */
package com.obrodex.tuzhuanzhuan.ui.dialog

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.obrodex.tuzhuanzhuan.BaseBindingAdapter
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.InjectedDialogBase
import com.obrodex.tuzhuanzhuan.MultiTypeAdapter
import com.obrodex.tuzhuanzhuan.PdfDirectionListener
import com.obrodex.tuzhuanzhuan.PdfSettingsBinding
import com.obrodex.tuzhuanzhuan.PdfSizeItemBinding
import com.obrodex.tuzhuanzhuan.PdfSizeItemListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfDirection
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfSize
import com.obrodex.tuzhuanzhuan.onClick
import com.obrodex.tuzhuanzhuan.setVisibleOrGone

/**
 * @description: pdf设置弹窗
 */
class PDFSettingsDialog(
    val ocrType: RCOcrType,
    pdfConfig: RCPdfConfig
) :
    InjectedDialogBase<PdfSettingsBinding>(R.layout.dialog_pdf_settings) {

    override fun isDialogCancelable(): Boolean = false

    //确认后回调所选方向、尺寸和密码
    var onConfirm: ((RCPdfDirection, RCPdfSize, String) -> Unit)? = null

    /**
     * These three start as copies of the config's values and are the working state that onConfirm
     * receives; pdfConfig is only a constructor parameter, so it is never written back here.
     */
    var direction: RCPdfDirection = pdfConfig.direction
    var size: RCPdfSize = pdfConfig.size
    var password: String = pdfConfig.password
    /**
     * Must be assigned before initView runs, because initView observes it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser

    /**
     * Built on the first access through sizeAdapter, which also wires the item-click listener with
     * both this dialog and the adapter.
     */
    val sizeVm = lazy {
        PageSizeAdapter().apply {
            setOnItemClick(PdfSizeItemListener(this@PDFSettingsDialog, this))
        }
    }
    val sizeAdapter: PageSizeAdapter
        get() = sizeVm.value

    override fun initView() {
        refreshPasswordText()
        binding.ivVip.setVisibleOrGone(!AppPreferences.userInfo.isVip())
        // Maps the enum position to a radio: ordinals 0, 1 and 2 check the first, second and third
        // radio, and any later ordinal leaves none checked.
        when (direction.ordinal) {
            0 -> binding.firstRadio.isChecked = true
            1 -> binding.secondRadio.isChecked = true
            2 -> binding.thirdRadio.isChecked = true
        }
        binding.radioGroup.setOnCheckedChangeListener(PdfDirectionListener(this))
        binding.rvPageSize.layoutManager = GridLayoutManager(mActivity, 2)
        binding.rvPageSize.adapter = MultiTypeAdapter(sizeAdapter)
        // indexOf returns -1 when size is not one of the six listed sizes, so no cell is
        // highlighted; the range refresh redraws every cell so the new index shows.
        sizeAdapter.selectedIndex = sizeAdapter.items.indexOf(size)
        sizeAdapter.notifyItemRangeChanged(0, sizeAdapter.itemCount)
        binding.ivClose.onClick {
            dismiss()
        }
        // Dismisses first, then reports the current direction, size and password; nothing is
        // reported if onConfirm is unset.
        binding.ivConfirm.onClick {
            dismiss()
            onConfirm?.invoke(direction, size, password)
        }
        binding.tvSetOrClearPassword.onClick {
            mActivity?.let { activity ->
                if (AppPreferences.userInfo.isVip()) {
                    // An existing password must be entered correctly before it is cleared; on a
                    // match the password becomes empty and the label switches back to the set
                    // action.
                    if (!password.isNullOrEmpty()) {
                        InputPasswordDialog(password).apply {
                            onPasswordMatched = {
                                this@PDFSettingsDialog.password = ""
                                refreshPasswordText()
                            }
                        }.show(childFragmentManager, "input_password")
                        SensorsHelper.trackClick("PDF预览", name = "清除密码", module = "PDF设置")
                    } else {
                        // With no password yet, the value confirmed in SetPdfPwdDialog becomes the
                        // password and the label switches to the clear action.
                        SetPdfPwdDialog().apply {
                            onConfirm = {
                                this@PDFSettingsDialog.password = it
                                refreshPasswordText()
                            }
                        }.show(childFragmentManager, "pwd_dialog")
                        SensorsHelper.trackClick("PDF预览", name = "设置密码", module = "PDF设置")
                    }
                } else {
                    // 非会员：记录来源后跳转会员页
                    TrackConstants.pageName = SensorsHelper.buildPageName("PDF设置", "设置密码")
                    // Stores the OCR type's description and empties second in the shared
                    // constants; the cashier event is tracked only when that description is
                    // non-empty.
                    StringConstants.first = ocrType.des
                    StringConstants.second = ""
                    if (!TextUtils.isEmpty(StringConstants.first)) {
                        SensorsHelper.trackCashier("页面收银台", StringConstants.first, StringConstants.third)
                    }
                    Router.build("/app/vip").navigation(activity)
                }
            }
        }
        // Keeps the VIP badge in step with later user changes: it stays visible only while the
        // user is not VIP.
        liveUser.observe(this) {
            binding.ivVip.setVisibleOrGone(!it.isVip())
        }
    }

    /**
     * An empty password shows the set label and any other value shows the clear label, matching
     * the branch the click handler takes.
     */
    fun refreshPasswordText() {
        binding.tvSetOrClearPassword.text = if (TextUtils.isEmpty(password)) {
            "设置密码"
        } else {
            "清除密码"
        }
    }

    /**
     *PDF 页面大小列表适配器
     */
    class PageSizeAdapter : BaseBindingAdapter<Any, ViewDataBinding>(R.layout.item_pdf_size) {
        /**
         * Position of the highlighted cell; the default 0 is Auto, the first entry below.
         */
        var selectedIndex = DEFAULT_INDEX

        init {
            // Fixed order Auto, A3, A4, A5, B4, B5, so selectedIndex ranges over positions 0 to 5.
            this.setItems(
                arrayListOf(
                    RCPdfSize.Auto,
                    RCPdfSize.A3,
                    RCPdfSize.A4,
                    RCPdfSize.A5,
                    RCPdfSize.B4,
                    RCPdfSize.B5,
                )
            )
        }

        override val itemType: Int = 2

        /**
         * The casts throw if a different binding or item type arrives. An Auto cell shows only the
         * auto label, while any other size shows its name and dimensions: width 210 and height 297
         * render as 210*297mm.
         */
        override fun onBind(binding: ViewDataBinding, item: Any, position: Int, itemType: Int) {
            binding as PdfSizeItemBinding
            item as RCPdfSize
            binding.tvAuto.setVisibleOrGone(item == RCPdfSize.Auto)
            binding.tvTitle.setVisibleOrGone(item != RCPdfSize.Auto)
            binding.tvSize.setVisibleOrGone(item != RCPdfSize.Auto)
            // Drawn from selectedIndex on each bind, so a changed index needs a notify call before
            // cells redraw.
            binding.itemLayout.isSelected = selectedIndex == position
            binding.tvTitle.text = item.name
            binding.tvSize.text = "${item.width}*${item.height}mm"
        }

    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
