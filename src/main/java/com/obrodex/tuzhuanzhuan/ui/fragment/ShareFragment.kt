/*
 * Shows a share sheet for one scanned record and turns each button into a share, save or preview
 * action. readArguments fills shareMode, record and idList from the bundle before initView uses
 * them. initView wires the clicks, observes the activity-scoped view model and asks it to load the
 * record. Most buttons first pass through a storage permission request and then call setShareType.
 * That method either asks the view model to convert the record or opens a screen. Converted paths
 * reach dispatchShare through a callback or through shareResult; dispatchShare hands the path to
 * its target and finishes the host activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.FragmentShareBinding
import com.obrodex.tuzhuanzhuan.HiltShareFragmentBase
import com.obrodex.tuzhuanzhuan.PendingShowRunnable
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareFragment : HiltShareFragmentBase<FragmentShareBinding>() {
    /**
     * Scoped to the host activity, so this fragment and the activity share the same loading state,
     * record and share results.
     */
    private val viewModel: ShareViewModel by activityViewModels()


    /**
     * Read from "paramTwo" and 0 when absent; initView handles only 0 to 3, and any other value
     * leaves the layout's default texts and visibility.
     */
    var shareMode: Int = 0
    /**
     * Starts as the "paramOne" parcelable, then is replaced each time recordLiveData emits, so
     * later shares use the loaded record.
     */
    lateinit var record: RCOcrRecordBean
    /**
     * Ids from "listIds", or an empty list when that key is absent; passed on to the view model
     * and to both preview screens.
     */
    lateinit var idList: ArrayList<String>
    override fun getLayoutId(): Int {
        return R.layout.fragment_share
    }

    override fun initView(dataBinding: FragmentShareBinding) {
        if (betterActivity is ShareActivity) {
            // Posted to clRoot so it runs once the view is attached, and only when the host is
            // ShareActivity.
            binding.clRoot.post(PendingShowRunnable(this))
        }
        binding.imgCopyTxtSharePop.setVisibleOrGone(false)
        binding.setClickListener(this)
        observeViewModel(viewModel)
        // Overwrites the argument copy, so setShareType sees the record as loaded by
        // getRecordById.
        observeLiveData(viewModel.recordLiveData) {
            this.record = it
        }
        // Results published here go through the same dispatchShare as the callbacks in
        // setShareType, so they also hide the loading state and finish the activity.
        observeLiveData(viewModel.shareResult) {
            Log.v("multiple", "it:${it.type}  it.path:${it.path}")
            dispatchShare(it)
        }
        // record and idList are lateinit and read here, so readArguments must have set them
        // before initView runs, or this throws.
        viewModel.getRecordById(
            record.id,
            listIds = idList
        )
        // For example, mode 2 calls updateInfoVisibility(false), showing the info text and PDF
        // preview row and hiding the PDF share row, with the "save pdf" confirm text and the
        // single-item title.
        when (shareMode) {
            0 -> {
                updateInfoVisibility(true)
                setConfirmText(true)
                setTitleText(true)
            }
            1 -> {
                updateInfoVisibility(true)
                setConfirmText(false)
                setTitleText(true)
            }
            2 -> {
                updateInfoVisibility(false)
                setConfirmText(true)
                setTitleText(false)
            }
            3 -> {
                updateInfoVisibility(false)
                setConfirmText(false)
                setTitleText(false)
            }
        }
    }

    /**
     * With the default false this sets the single-item title.
     */
    fun setTitleText(isMultiItem: Boolean = false) {
        if (isMultiItem) {
            binding.tvTitle.text = resources.getString(R.string.text_share_title_multi_item)
        } else {
            binding.tvTitle.text = resources.getString(R.string.text_share_title)
        }
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        shareMode = args.getInt("paramTwo")
        // The !! throws if "paramOne" is missing, so every caller must supply the record.
        record = args.getParcelable<RCOcrRecordBean>("paramOne")!!
        idList = args.getStringArrayList("listIds") ?: arrayListOf()
    }

    fun setConfirmText(isMultiItem: Boolean = false) {
        if (isMultiItem) {
            binding.tvConfirm.text = resources.getString(R.string.text_confirm_save_pdf)
        } else {
            binding.tvConfirm.text = resources.getString(R.string.sure)
        }
    }


    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    /**
     * 根据分享的类型进行分享
     */
    fun setShareType(type: RCShareType) {
        // PDF, QQ, WECHAT and SYSTEM all convert the record to PDF and keep the requested type, so
        // dispatchShare receives a PDF path for WeChat and QQ too.
        when (type) {
            RCShareType.WORD -> {
                viewModel.toWord(record, type)
            }
            RCShareType.PDF -> {
                viewModel.convertToPdf(record) {
                    dispatchShare(RCShareBean(type, it))
                }
            }
            RCShareType.QQ, RCShareType.WECHAT, RCShareType.SYSTEM -> {
                viewModel.convertToPdf(record) {
                    dispatchShare(RCShareBean(type, it))
                }
            }
            // Opens the image preview route straight from the callback without dispatchShare, so
            // the share activity stays open beneath it.
            RCShareType.PDFPREVIEW -> {
                viewModel.openPreview(
                    record
                ) {
                    Router.build("/app/pdfImagePreView")
                        .withParcelable("record", record)
                        .withBoolean("backToHome", false)
                        .withStringArrayList("idList", idList)
                        .navigation(betterActivity)
                }
            }
            RCShareType.LONGPIC -> {
                viewModel.shareToLongPic(type, record)
            }
            RCShareType.SYSTEM_IMAGE -> {
                // Passes the first result's original file, or an empty string when the record has
                // no first result.
                PermissionHelper.requestWriteStoragePermission(betterActivity, record.firstResult?.originalFile.orEmpty())
            }
            else -> {
            }
        }
    }

    /**
     * The info text depends on VIP status, while isImage only decides which rows show: true hides
     * the info text and preview row and shows the PDF share row.
     */
    fun updateInfoVisibility(isImage: Boolean) {
        if (AppPreferences.userInfo.isVip()) {
            binding.txtInfoTxtSharePop.text = resources.getString(R.string.text_vip_pop_title_extra)
        } else {
            binding.txtInfoTxtSharePop.text = resources.getString(R.string.text_vip_pop_title)
        }
        binding.txtInfoTxtSharePop.setVisibleOrGone(!isImage)
        binding.rlPdfPreview.setVisibleOrGone(!isImage)
        binding.rlPdfTxtSharePop.setVisibleOrGone(isImage)
    }

    /**
     * Every button except preview and cancel acts only inside the requestStorage lambda, so
     * nothing is shared until the helper invokes it.
     */
    override fun onViewClick(view: View) {
        when (view) {
            binding.btnWechat -> {
                PermissionHelper.requestStorage(betterActivity, {
                    SensorsHelper.trackClick(
                        TrackConstants.clickEvent,
                        name = "微信",
                        tabName = "分享"
                    )
                    setShareType(RCShareType.WECHAT)
                })
            }
            binding.btnQq -> {
                PermissionHelper.requestStorage(betterActivity, {
                    SensorsHelper.trackClick(
                        TrackConstants.clickEvent,
                        name = "QQ",
                        tabName = "分享"
                    )
                    setShareType(RCShareType.QQ)
                })
            }
            binding.btnMore -> {
                PermissionHelper.requestStorage(betterActivity, {
                    SensorsHelper.trackClick(
                        TrackConstants.clickEvent,
                        name = "更多",
                        tabName = "分享"
                    )
                    setShareType(RCShareType.SYSTEM)
                })
            }
            binding.btnTxt -> {
                PermissionHelper.requestStorage(betterActivity, {
                    setShareType(RCShareType.TXT)
                })

            }
            binding.btnWord -> {
                PermissionHelper.requestStorage(betterActivity, {
                    // Non-VIP users are tracked at the cashier and sent to the VIP screen instead
                    // of converting to Word.
                    if (AppPreferences.userInfo.isVip()) {
                        SensorsHelper.trackClick(
                            TrackConstants.clickEvent,
                            name = "以word分享",
                            tabName = "分享"
                        )
                        setShareType(RCShareType.WORD)
                    } else {
                        // 非会员跳转到会员收银台
                        VipTrackInfo.entrance = "文件扫描结果-以Word分享"
                        VipTrackInfo.extra = ""
                        if (!TextUtils.isEmpty(VipTrackInfo.entrance)) {
                            SensorsHelper.trackCashier(
                                "页面收银台",
                                VipTrackInfo.entrance,
                                VipTrackInfo.source
                            )
                        }
                        Router.build("/app/vip").navigation(betterActivity)
                    }
                })

            }
            binding.btnPdf, binding.btnPdf2 -> {
                PermissionHelper.requestStorage(betterActivity, {
                    SensorsHelper.trackClick(
                        TrackConstants.clickEvent,
                        name = "以PDF分享",
                        tabName = "分享"
                    )
                    setShareType(RCShareType.PDF)
                })
            }
            binding.btnPreview, binding.rlPdfPreview -> {
                SensorsHelper.trackClick(
                    TrackConstants.clickEvent,
                    name = "预览",
                    tabName = "分享"
                )
                setShareType(RCShareType.PDFPREVIEW)
            }
            binding.btnLongPic -> {
                PermissionHelper.requestStorage(betterActivity, {
                    // 模式 1、3 分享长图，模式 0、2 分享原图
                    if (shareMode == 1 || shareMode == 3) {
                        SensorsHelper.trackClick(
                            TrackConstants.clickEvent,
                            name = "以长图分享",
                            tabName = "分享"
                        )
                        setShareType(RCShareType.LONGPIC)
                    } else if (shareMode == 0 || shareMode == 2) {
                        SensorsHelper.trackClick(
                            TrackConstants.clickEvent,
                            name = "以原图分享",
                            tabName = "分享"
                        )
                        // Throws if the record has no first result; the activity finishes right
                        // after this call instead of in dispatchShare.
                        PermissionHelper.requestWriteStoragePermission(
                            betterActivity,
                            record.firstResult!!.displayImage
                        )
                        betterActivity.finish()
                    }
                })
            }
            binding.btnCancel -> {
                SensorsHelper.trackClick(
                    TrackConstants.clickEvent,
                    name = "取消",
                    tabName = "分享"
                )
                // Finishes without any share and without hiding a loading state.
                betterActivity.finish()
            }
        }
    }
    /**
     * Hides the loading state before branching, so whatever spinner the conversion showed is
     * cleared for every type.
     */
    private fun dispatchShare(shareBean: RCShareBean) {
        Log.v("multiple", "it:${shareBean.type}  it.path:${shareBean.path}")
        viewModel.hideLoading()
        when (shareBean.type) {
            RCShareType.WECHAT -> {
                AppUtils.shareImageToWeChat(betterActivity, shareBean.path)
            }
            RCShareType.QQ -> {
                AppUtils.shareImageToQq(betterActivity, shareBean.path)
            }
            // System, Word and PDF shares all go to the write-storage request with the converted
            // path, as does LONGPIC below.
            RCShareType.SYSTEM, RCShareType.WORD, RCShareType.PDF -> {
                PermissionHelper.requestWriteStoragePermission(betterActivity, shareBean.path)
            }
            RCShareType.PDFPREVIEW -> {
                // This route differs from the one in setShareType and is reached only when a
                // PDFPREVIEW result comes back through shareResult; it passes a lite copy of the
                // record.
                Router.build("/app/pdfPreview")
                    .withString("paramOne", shareBean.path)
                    .withParcelable("paramTwo", record.asLite())
                    .withStringArrayList("listIds", idList)
                    .navigation(betterActivity)
            }
            RCShareType.LONGPIC -> {
                PermissionHelper.requestWriteStoragePermission(betterActivity, shareBean.path)
            }
            else -> {
            }
        }
        // Runs for every type, including the empty else branch, so each dispatched result closes
        // the share screen.
        betterActivity.finish()
    }
}
