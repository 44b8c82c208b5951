/*
 * Shows a progress screen for one document conversion or OCR run, and starts that run as soon as
 * the view is built. readArguments picks the mode. A non-empty "ocrResultList" argument means OCR
 * over those results. Otherwise the file at "filePath" is converted with the type from "paramTwo".
 * initView fills in labels and icons, observes the shared view model's result, progress and error
 * data, then calls transform or ocr. The view model keeps the running coroutine in transformJob,
 * so the cancel dialog can stop it before the activity closes.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ConfirmDialog2
import com.obrodex.tuzhuanzhuan.OcrExceptionHandler2
import com.obrodex.tuzhuanzhuan.FragmentTransformerBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import com.obrodex.tuzhuanzhuan.onSafeClick
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Route(path = "/app/quickTransforme")
class QuickTransformFragment : BaseBindingFragment<FragmentTransformerBinding>() {
    lateinit var quickToast: QuickToast
    /**
     * Set only in readArguments. initView reads both this and ocrType, so readArguments must run
     * first or the access throws.
     */
    lateinit var filePath: String
    lateinit var ocrType: RCOcrType
    /**
     * Each lazy argument read runs once, on first access. A missing key or missing arguments gives
     * null, which is passed to transform unchanged.
     */
    val preDocumentTranslateLanguage by lazy { arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType? }
    val postDocumentTranslateLanguage by lazy { arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType? }
    val pageNumbers by lazy { arguments?.getIntegerArrayList("pageNumbers") }
    /**
     * Gives an empty string when the key is absent, but null when the fragment has no arguments at
     * all.
     */
    val password by lazy { arguments?.getString("password", "") }
    /**
     * Read as plain Parcelables. Only PdfOptions items survive the filterIsInstance in transform,
     * so items of other types are dropped.
     */
    val pdfOptions by lazy { arguments?.getParcelableArrayList<Parcelable>("pdfOptions") }
    /**
     * Falls back to an empty list, and that empty list is what selects file-conversion mode in
     * readArguments and initView.
     */
    val ocrResultList: List<RCOcrResultBean> by lazy { arguments?.getParcelableArrayList<RCOcrResultBean>("ocrResultList") ?: arrayListOf() }
    /**
     * Scoped to the host activity, so this fragment and the activity share one instance and its
     * running job.
     */
    val viewModel: QuickTransformViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_transformer

    override fun readArguments(args: Bundle) {
        if (ocrResultList.isEmpty()) {
            // A missing or null type falls back to Pdf2Word, and a missing path becomes an empty
            // string.
            @Suppress("DEPRECATION")
            ocrType = (args.getSerializable("paramTwo") as RCOcrType?) ?: RCOcrType.Pdf2Word
            filePath = args.getString("filePath") ?: ""
        } else {
            // OCR mode takes its type from the first result. filePath stays empty because OCR
            // works from the results, not from a file.
            ocrType = ocrResultList[0].ocrType
            filePath = ""
        }
    }

    /**
     * Returning true consumes the back press, so the screen closes only through the dialog's
     * confirm button.
     */
    override fun handleBackPressed(): Boolean {
        showCancelDialog()
        return true
    }


    override fun initView(dataBinding: FragmentTransformerBinding) = with(dataBinding) {
        SensorsHelper.trackView(title = "转换中-" + ocrType.des)
        tvType.text = ocrType.des
        // Like the icons below, this depends on the declaration order of RCOcrType. Ordinals 0 and
        // 1 get a fixed label, and every other type gets the name taken from filePath, which is
        // empty in OCR mode.
        tvFileName.text = when (ocrType.ordinal) {
            0 -> getString(R.string.pdf_type_scan)
            1 -> getString(R.string.pdf_type_compressed)
            else -> FileUtils.getFileNameAfterSeparator(filePath)
        }

        // Success opens the record's result page, an error shows its message; both close the screen.
        // The null posted when an OCR run starts only clears the last result.
        observeLiveData(viewModel.result) { if (it != null) QuickTransformBeanAction(this@QuickTransformFragment)(it) }
        observeLiveData(viewModel.progress) { progress -> nest.text = "$progress%" }
        observeLiveData(viewModel.errorData) { QuickTransformErrorHandler(this@QuickTransformFragment)(it) }

        tvCancel.onSafeClick { showCancelDialog() }

        // Source and target icons are picked by the ordinal of the conversion type
        when (ocrType.ordinal) {
            // Reordering RCOcrType shifts these ordinals and changes which icons appear. Ordinals
            // without a branch keep the icons set in the layout.
            0 -> {
                ivBefore.setImageResource(R.drawable.ic_main_png2word)
                ivAfter.setImageResource(R.drawable.ic_main_excel2pdf)
            }
            1 -> {
                ivBefore.setImageResource(R.drawable.ic_main_png2word)
                ivAfter.setImageResource(R.drawable.ic_main_word2pdf)
            }
            12 -> {
                ivBefore.setImageResource(R.drawable.ic_main_pdf2word)
                ivAfter.setImageResource(R.drawable.ic_main_ppt2pdf)
            }
            13 -> {
                ivBefore.setImageResource(R.drawable.ic_main_pdf2word)
                ivAfter.setImageResource(R.drawable.ic_main_word2pdf)
            }
            14 -> {
                ivBefore.setImageResource(R.drawable.ic_main_pdf2word)
                ivAfter.setImageResource(R.drawable.ic_main_excel2pdf)
            }
            23 -> {
                ivBefore.setImageResource(R.drawable.ic_main_pdf2word)
                ivAfter.setImageResource(R.drawable.ic_main_png2word)
            }
            24 -> {
                ivBefore.setImageResource(R.drawable.ic_main_pdf2word)
                ivAfter.setImageResource(R.drawable.ic_main_pdf2_txt)
            }
            25 -> {
                ivBefore.setImageResource(R.drawable.ic_main_pdf2word)
                ivAfter.setImageResource(R.drawable.ic_main_pdf2w_word)
            }
            26 -> {
                ivBefore.setImageResource(R.drawable.ic_main_word2pdf)
                ivAfter.setImageResource(R.drawable.ic_main_pdf2word)
            }
            27 -> {
                ivBefore.setImageResource(R.drawable.ic_main_ppt2pdf)
                ivAfter.setImageResource(R.drawable.ic_main_pdf2word)
            }
            28 -> {
                ivBefore.setImageResource(R.drawable.ic_main_excel2pdf)
                ivAfter.setImageResource(R.drawable.ic_main_pdf2word)
            }
            // From 35 on, only one icon is shown. For 35 the first matching file-type check wins,
            // for example a PDF path gets the pdf2word icon. If no check matches, the layout's
            // icon stays.
            35 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                when {
                    FileUtils.isWord(filePath) -> ivBefore.setImageResource(R.drawable.ic_main_word2pdf)
                    FileUtils.isExcel(filePath) -> ivBefore.setImageResource(R.drawable.ic_main_excel2pdf)
                    FileUtils.isPdf(filePath) -> ivBefore.setImageResource(R.drawable.ic_main_pdf2word)
                    FileUtils.isPpt(filePath) -> ivBefore.setImageResource(R.drawable.ic_main_ppt2pdf)
                    FileUtils.isTxt(filePath) -> ivBefore.setImageResource(R.drawable.ic_main_pdf2_txt)
                }
            }
            36 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                ivBefore.setImageResource(R.drawable.ic_main_pdfmerge)
            }
            37 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                ivBefore.setImageResource(R.drawable.ic_main_pdfpage)
            }
            38 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                ivBefore.setImageResource(R.drawable.ic_main_pdfsignature)
            }
            39 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                ivBefore.setImageResource(R.drawable.ic_main_pdfpic)
            }
            63 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                ivBefore.setImageResource(R.drawable.ic_main_pdfwatermark)
            }
            64 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                ivBefore.setImageResource(R.drawable.ic_main_pdfcompress)
            }
            65 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                ivBefore.setImageResource(R.drawable.ic_main_pdfencrypt)
            }
            66 -> {
                ivArrow.setVisibleOrGone(false)
                ivAfter.setVisibleOrGone(false)
                ivBefore.setImageResource(R.drawable.ic_main_pdfbatch)
            }
        }

        // Each call of initView starts a new run and replaces transformJob with it.
        if (ocrResultList.isEmpty()) {
            viewModel.transform(
                filePath,
                password,
                ocrType,
                preDocumentTranslateLanguage,
                postDocumentTranslateLanguage,
                pageNumbers,
                pdfOptions
            )
        } else {
            viewModel.ocr(ocrResultList)
        }

    }

    fun showCancelDialog() {
        val dialog = ConfirmDialog2(
            requireContext(),
            R.string.confirm_cancel,
            com.hd.trans.R.string.cancel,
            R.string.confirm
        ).also { confirmDialog ->
            confirmDialog.onCancel = { confirmDialog.dismiss() }
            // Confirm cancels the running job before finishing the host activity. Cancel only
            // closes the dialog, and the run goes on.
            confirmDialog.onConfirm = {
                confirmDialog.dismiss()
                viewModel.cancelTaskAndClean()
                requireActivity().finish()
            }
        }
        dialog.show()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }


    /**
     * Runs the conversion or OCR in a coroutine and reports through LiveData. Values are posted
     * with postValue, so they can come from any thread and reach observers on the main thread.
     */
    class QuickTransformViewModel(
        val mLocalRepository: RecordRepository,
        val mOcrRepository: OcrService,
    ) : BaseViewModel() {

        /**
         * Holds only the latest run. Starting another replaces this reference, and
         * cancelTaskAndClean then reaches only the newest job.
         */
        var transformJob: Job? = null

        val mutableResult = MutableLiveData<RCOcrRecordBean?>()
        val result: LiveData<RCOcrRecordBean?> = mutableResult

        /**
         * The conversion path posts 5 and 70 itself, with values from the repository callback in
         * between. The OCR path posts 10, 25 and 65.
         */
        val mutableProgress = MutableLiveData<Int?>()
        val progress: LiveData<Int?> = mutableProgress

        /**
         * Does nothing when no run has been started.
         */
        fun cancelTaskAndClean() {
            transformJob?.cancel()
        }

        fun transform(
            path: String,
            password: String?,
            ocrType: RCOcrType,
            preDocumentLanguage: RCTranLangType?,
            postDocumentLanguage: RCTranLangType?,
            pageNumbers: ArrayList<Int>?,
            pdfOptions: ArrayList<Parcelable>?,
        ) {
            // Exceptions thrown inside the run go to OcrExceptionHandler2, which is given this
            // view model.
            val exceptionHandler = OcrExceptionHandler2(CoroutineExceptionHandler, this)
            // pdfOptions is narrowed to PdfOptions before the run starts, and a null list stays
            // null.
            transformJob = launch(
                exceptionHandler,
                block = {
                    QuickTransformViewModelQuickTransForm(
                        this@QuickTransformViewModel, ocrType, path, password,
                        preDocumentLanguage, postDocumentLanguage, pageNumbers, pdfOptions?.filterIsInstance<PdfOptions>()
                    )(this)
                }
            )
        }

        /**
         * Returns the work as a suspend lambda instead of running it. The caller decides the
         * scope. One timestamp name is used for both the repository call and the saved record, so
         * the record matches the produced output. Results are saved before the record is posted,
         * so observers only ever receive a record whose results are already stored. Posting null
         * first clears the previous run's result.
         */
        private fun quickTransForm(
            ocrType: RCOcrType,
            path: String,
            password: String?,
            preDocumentLanguage: RCTranLangType?,
            postDocumentLanguage: RCTranLangType?,
            pageNumbers: ArrayList<Int>?,
            pdfOptions: ArrayList<Parcelable>?,
        ): suspend CoroutineScope.() -> Unit = {
            mutableResult.postValue(null)
            mutableProgress.postValue(5)
            val timestampName = LocalHelper.buildTimestampName(ocrType.des)
            val resultList = mOcrRepository.translate(
                path, password, ocrType, timestampName,
                preDocumentLanguage, postDocumentLanguage, pageNumbers,
                pdfOptions?.filterIsInstance<PdfOptions>()
            ) { mutableProgress.postValue(it) }
            mutableProgress.postValue(70)
            val recordBean = RCOcrRecordBean(timestampName, ocrType)
            mLocalRepository.saveResults(recordBean, false, true, *resultList.toTypedArray())
            mutableResult.postValue(recordBean)
        }

        /**
         * Needs a non-empty list: ocrList[0] throws on an empty one. The fragment calls this only
         * when its list is not empty. Progress 10 is posted at once, before the coroutine starts.
         */
        fun ocr(ocrResultList: List<RCOcrResultBean>) {
            mutableProgress.postValue(10)
            // A shallow copy, so later changes to the caller's list do not affect this run.
            val ocrList = ArrayList(ocrResultList)
            val exceptionHandler = OcrExceptionHandler2(CoroutineExceptionHandler, this)
            // Takes the first two components of the first result. The whole batch is then handled
            // with that one type and language.
            val (ocrType, langType) = ocrList[0]

            // Record name built from the conversion type
            val recordBeanName = LocalHelper.buildTimestampName(ocrType.des)

            // False only for a single Image2Word result. Two Image2Word results give true, and so
            // does one Pdf2Word result.
            val isPageSelectedOrMoreImage =
                ocrType != RCOcrType.Image2Word || ocrList.size != 1

            val recordBean = RCOcrRecordBean(
                recordBeanName,
                ocrType,
                langType,
            )

            // Launched in viewModelScope, so clearing the view model cancels the run along with
            // cancelTaskAndClean.
            transformJob =
                launch(
                    exceptionHandler, viewModelScope
                ) {
                    mutableProgress.postValue(25)
                    runOcr(this, ocrList, ocrType, recordBeanName, recordBean, isPageSelectedOrMoreImage)
                    // The record is posted only after runOcr returns, so observers never get it
                    // before OCR has finished.
                    mutableProgress.postValue(65)
                    mutableResult.postValue(recordBean)
                }
        }


    }

}
