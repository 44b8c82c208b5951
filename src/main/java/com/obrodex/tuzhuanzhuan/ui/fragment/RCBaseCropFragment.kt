/*
 * Shared base for crop screens. It turns the passed image paths and OCR type into a list of result
 * beans, and keeps the chosen recognition language in step across that list and the saved
 * preferences. It also reports a VIP state to subclasses on each resume. Subclasses supply the
 * language-change reaction and may override the OCR-finished and VIP hooks, while the progress
 * pops and the language dialog are built lazily on first use. readArguments must fill the fields
 * before onResume reads them. The companion's navigateByRecord picks the next screen for a record
 * from its OCR type, or closes the activity.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ExportProgressPop
import com.obrodex.tuzhuanzhuan.ConcatUtils
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.dialog.SelectLangDialog
import com.obrodex.tuzhuanzhuan.ui.view.OcrProgressPop
import com.obrodex.tuzhuanzhuan.utils.FileUtils

abstract class RCBaseCropFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {

    /**
     * Read once on first access; false when there are no arguments or no "isAdd" entry.
     */
    private val addImageFlag by lazy { arguments?.getBoolean("isAdd", false) ?: false }

    lateinit var ocrType: RCOcrType
    lateinit var langType: RCLangType
    lateinit var dataList: ArrayList<RCOcrResultBean>
    /**
     * Must be assigned before onResume runs, because onResume reads its value.
     */
    lateinit var liveUser: RCLiveUser



    open fun onOcrFinished() {

    }

    open fun updateVipState(isVip: Boolean) {

    }

    override fun onResume() {
        super.onResume()
        // Passes true only when the user is not VIP and the list is not just the example image; a
        // VIP user or the single example image passes false.
        if (liveUser.value.isVip().not() && isSingleCachedFile().not()) {
            updateVipState(true)
        } else {
            updateVipState(false)
        }
    }

    override fun readArguments(args: Bundle) {
        // Each path becomes one bean whose sortIndex is its position, so ["a.jpg", "b.jpg"] gives
        // indexes 0 and 1; a missing list leaves dataList empty.
        val paramOne = args.getStringArrayList("paramOne") ?: arrayListOf()
        // Falls back to CameraWords when no type was passed.
        ocrType = args.getSerializable("paramTwo") as RCOcrType? ?: RCOcrType.CameraWords
        // Handwriting always uses CHN_ENG; every other type uses the saved language.
        langType = if (ocrType == RCOcrType.HandWriteOcr) {
            RCLangType.CHN_ENG
        } else {
            AppPreferences.langType
        }
        dataList = arrayListOf()
        paramOne.forEachIndexed { index, s ->
            // @formatter:off
            dataList.add(RCOcrResultBean(
                ocrType,langType, originalFile = s, sortIndex = index
            ))
            // @formatter:on
        }
    }

    abstract fun onLangChanged(lang: RCLangType)

    fun isSingleCachedFile(): Boolean {
        // True only for exactly one entry whose path equals the example image path; an empty list
        // gives false.
        return dataList.size == 1 && FileUtils.getExampleImagePath() == dataList.firstOrNull()?.originalFile
    }

    fun isAddImage(): Boolean = addImageFlag

    protected val mOcrProgressPop by lazy {
        // Built on first access, so betterActivity must be available by then; its callback
        // forwards to onOcrFinished.
        OcrProgressPop(betterActivity) {
            onOcrFinished()
        }
    }

    protected val mSelectLangDialog: SelectLangDialog by lazy {
        SelectLangDialog().apply {
            // The subclass is told first, before the preference and each bean's langType are
            // updated, so during onLangChanged the beans still hold the old language.
            onLangSelected = { _type ->
                onLangChanged(_type)
                AppPreferences.langType = _type
                dataList.forEach {
                    it.langType = _type
                }
            }
        }
    }


    protected val mExportProgressPop by lazy {
        ExportProgressPop(betterActivity)
    }

    companion object {
        const val FIRST_INDEX = 0
        fun navigateByRecord(
            rcBaseCropFragment: RCBaseCropFragment<*>,
            isFinish: Boolean = false,
            multi: Boolean = false,
            record: RCOcrRecordBean,
            oldResultBean: RCOcrResultBean? = null,
        ) {
            when {
                // The multi flag takes precedence over any OCR type and hands the record's result
                // list to the multi-image screen.
                multi -> {
                    Router.buildNamed("/app/MultipleImageOcr")
                        .withParcelableArrayList("resultList", record.ocrResult as ArrayList<RCOcrResultBean>)
                        .navigation(rcBaseCropFragment.betterActivity)
                }
                // routes by the position of the record's OCR type in RCOcrType
                else -> when (record.ocrType.ordinal) {
                    2, 50, 51 -> {
                        when {
                            // When finishing, the previous bean, if one is given, is posted on the
                            // image-edit update channel before the activity closes; without one
                            // the activity just closes.
                            isFinish -> {
                                oldResultBean?.let {
                                    LiveEventBus.get<Any>("KEY_IMAGE_EDIT_UPDATE")
                                        .post(RCEvent.UpdateImage(it))
                                }
                                rcBaseCropFragment.betterActivity.finish()
                            }
                            else -> RouterUtils.openOcrResult(
                                rcBaseCropFragment.betterActivity,
                                record, ocrType = record.ocrType
                            )
                        }
                    }
                    3, 58, 59, 60, 61, 62 -> {
                        when {
                            isFinish -> {
                                oldResultBean?.let {
                                    LiveEventBus.get<Any>("KEY_IMAGE_EDIT_UPDATE")
                                        .post(RCEvent.UpdateImage(it))
                                }
                                rcBaseCropFragment.betterActivity.finish()
                            }
                            else -> ConcatUtils.withLiteBean(
                                record, Router.buildNamed("/app/MultipleImageOcr"),
                                "record", "backToHome", true
                            ).navigation(rcBaseCropFragment.betterActivity)
                        }
                    }
                    in 17..22 -> {
                        // This group opens the result screen whatever isFinish says.
                        RouterUtils.openOcrResult(
                            rcBaseCropFragment.betterActivity,
                            record, ocrType = record.ocrType
                        )
                    }
                    49, in 70..79 -> {
                        ConcatUtils.withLiteBean(
                            record, Router.build("/app/imageCountPreview"),
                            "paramOne", "paramTwo", false
                        ).navigation(rcBaseCropFragment.betterActivity)
                    }
                    15 -> {
                        ConcatUtils.withLiteBean(
                            record, Router.build("/app/pdfImagePreView"),
                            "record", "backToHome", true
                        ).withStringArrayList("idList", arrayListOf())
                            .navigation(rcBaseCropFragment.betterActivity)
                    }
                    0, 1 -> {
                        ConcatUtils.withLiteBean(
                            record, Router.build("/app/officePreview"),
                            "paramOne", "paramTwo", false
                        ).navigation(rcBaseCropFragment.betterActivity)
                    }
                    // This group closes the activity right after navigating, regardless of
                    // isFinish; types outside every listed group do nothing.
                    53, 54, 56 -> {
                        Router.build("/app/pictureProcessingResultPreview")
                            .withParcelable("paramOne", record.asLite())
                            .navigation(rcBaseCropFragment.betterActivity)
                        rcBaseCropFragment.betterActivity.finish()
                    }
                    else -> Unit
                }
            }

        }

    }
}
