/*
 * Shows a PDF file in a scrolling viewer, puts the current page in the title, and offers sharing,
 * conversion to Excel, PPT or Word, and watermark removal. Arguments supply the file path, an OCR
 * record and a list of ids. initView subscribes to the activity-scoped PDFPreviewViewModel, loads
 * the PDF, then requests the record so recordLiveData can replace bean. Conversions go through
 * ensureVip, while watermark removal sets awaitingVip before opening the membership screen so that
 * onResume can regenerate and reload the PDF once the user is a member.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.solnero.pdfkits.pdfviewer.listener.OnPageChangeListener
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.BaseBindingFragment
import com.obrodex.tuzhuanzhuan.ChainedCallback
import com.obrodex.tuzhuanzhuan.FilePopupMenu
import com.obrodex.tuzhuanzhuan.PdfLayoutBinding
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.TitleBarBuilder
import com.obrodex.tuzhuanzhuan.TrackConstants
import com.obrodex.tuzhuanzhuan.VipTrackInfo
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCToPDFFileType
import com.obrodex.tuzhuanzhuan.setVisibleOrGone
import com.obrodex.tuzhuanzhuan.utils.PermissionHelper.requestWriteStoragePermission
import com.obrodex.tuzhuanzhuan.ConcatUtils.withLiteBean
import java.io.File

/**
 * Registered with ARouter under this path; callers pass the file path and record under the
 * paramOne and paramTwo keys read in readArguments.
 */
@Route(path = "/app/pdfPreview")
class RCPDFPreviewFragment : BaseBindingFragment<PdfLayoutBinding>(), OnPageChangeListener {

    /**
     * Replaced by the regenerated file's path in onResume, after which loadPdf is called again.
     */
    lateinit var path: String
    /**
     * Source of the display images sent with office conversions; overwritten whenever
     * recordLiveData emits.
     */
    lateinit var bean: RCOcrRecordBean
    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance and its
     * live data.
     */
    val viewModelLazy by activityViewModels<PDFPreviewViewModel>()
    lateinit var listIds: ArrayList<String>

    fun getViewModel(): PDFPreviewViewModel{
        return viewModelLazy
    }

    override fun readArguments(args: Bundle) {
        path = args.getString("paramOne") ?: ""
        // The record is required: a missing parcelable throws NullPointerException through !!,
        // while missing ids fall back to an empty list.
        bean = args.getParcelable("paramTwo")!!
        listIds = args.getStringArrayList("listIds") ?: ArrayList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf_preview
    }

    override fun initView(dataBinding: PdfLayoutBinding) {
        dataBinding.setClickListener(this)
        observeViewModel(getViewModel())
        // A converted record opens the office preview, packed into the route under the same
        // paramOne and paramTwo keys.
        observeLiveData(getViewModel().ocrRecord){ result ->
            val builder = Router.build("/app/officePreview")
            withLiteBean(result, builder, "paramOne", "paramTwo", false).navigation(betterActivity)
        }
        observeLiveData(getViewModel().recordLiveData){
            bean = it
        }
        // The viewer loads from path before getRecordById runs; that call only updates bean and
        // does not reload the file.
        loadPdf()
        getViewModel().getRecordById(bean.id,listIds = listIds)
    }

    /**
     * Vertical swiping with 10 units of spacing between pages, double tap off and annotations
     * rendered; page changes are reported to this fragment.
     */
    fun loadPdf(){
        binding.pdfView
            .fromFile(File(path))
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(false)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .spacing(10)
            .load()
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // Shows the values exactly as the viewer reports them, for example page 3 of 12 as 3/12.
        binding.titleText.text = "$page/$pageCount"
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.share_icon -> {
                SensorsHelper.trackClick("PDF预览", name = "分享")
                // Members go straight to the storage permission request with the file path, while
                // others get the file popup menu.
                if(AppPreferences.userInfo.isVip()){
                    requestWriteStoragePermission(betterActivity,path)
                }else{
                    FilePopupMenu(betterActivity,path).show()
                }
            }
            R.id.to_excel -> {
                //转excel
                SensorsHelper.trackClick("PDF预览", name = "转excel")
                // Each conversion sends the current path, the target type and one display image
                // per OCR result; a false result means the membership screen was opened instead.
                if(ensureVip("转excel")){
                    getViewModel().pdfToOffice(path, RCToPDFFileType.EXCEL,getDisplayImages())
                }
            }
            R.id.to_ppt -> {
                //转ppt
                SensorsHelper.trackClick("PDF预览", name = "转ppt")
                if(ensureVip("转ppt")){
                    getViewModel().pdfToOffice(path, RCToPDFFileType.PPT,getDisplayImages())
                }
            }
            R.id.to_word -> {
                //转word
                SensorsHelper.trackClick("PDF预览", name = "转word")
                if(ensureVip("转word")){
                    getViewModel().pdfToOffice(path, RCToPDFFileType.WORD,getDisplayImages())
                }
            }
            R.id.remove_icon -> {
                SensorsHelper.trackClick("PDF预览", name = "去水印")
                val source = SensorsHelper.buildPageName(TrackConstants.currentPage, "去水印")
                TrackConstants.source = source
                SensorsHelper.trackView(title = TrackConstants.source)
                // Tells onResume to regenerate the PDF when the user comes back as a member.
                awaitingVip = true
                val activity = betterActivity
                // With vipType 1 the when below takes its else branch and opens /app/vip.
                val vipType = 1
                VipTrackInfo.entrance = ""
                VipTrackInfo.subEntrance = ""
                if(!TextUtils.isEmpty(VipTrackInfo.entrance)){
                    SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.pageSource)
                }
                //跳转到会员界面
                Router.build(
                    when (vipType) {
                        2 -> "/app/vipBlueForever"
                        3 -> "/app/vipTwoYear"
                        4 -> "/app/vipNewUser"
                        else -> "/app/vip"
                    }
                ).navigation(activity)
            }
        }
    }

    /**
     * Returns the membership status; for non-members it first records a page view named after
     * method and opens /app/vip, so callers only need to skip their action on false.
     */
    fun ensureVip(method: String): Boolean{
        val result = AppPreferences.userInfo.isVip()
        if(!result){
            val source = SensorsHelper.buildPageName(TrackConstants.currentPage, method)
            TrackConstants.source = source
            SensorsHelper.trackView(title = source)
            val activity = betterActivity
            VipTrackInfo.entrance = ""
            VipTrackInfo.subEntrance = ""
            if(!TextUtils.isEmpty(VipTrackInfo.entrance)){
                SensorsHelper.trackCashier("页面收银台", VipTrackInfo.entrance, VipTrackInfo.pageSource)
            }
            //跳转到会员界面
            Router.build("/app/vip").navigation(activity)
        }
        return result
    }

    fun getDisplayImages(): ArrayList<String>{
        val paths = ArrayList<String>()
        // Keeps the order of bean's OCR results; an empty result list yields an empty list.
        bean.ocrResult.forEach { paths.add(it.displayImage) }
        return paths
    }

    override fun getStatusBarColor(): Int {
        return getColorRes(com.hd.trans.R.color.white)
    }

    override fun getTitleBar(): ChainedCallback? {
        // The title starts as the file name until onPageChanged replaces it with the page counter.
        return TitleBarBuilder(R.mipmap.black_back, null).withTitle(File(path).name).build()
    }

    var awaitingVip = false

    override fun onResume() {
        super.onResume()
        //开通会员返回后重新生成PDF
        if(awaitingVip && AppPreferences.userInfo.isVip()){
            awaitingVip = false
            getViewModel().convertToPdf(bean){
                path = it
                loadPdf()
            }
        }

        // Runs on every resume, so the watermark overlay and VIP badges disappear as soon as
        // membership becomes active.
        binding.clMarkPdfPreview.setVisibleOrGone(AppPreferences.userInfo.isVip().not())
        binding.imgMarkVipPdfPreview.setVisibleOrGone(AppPreferences.userInfo.isVip().not())
        binding.imgVipExcelPdfPreview.setVisibleOrGone(AppPreferences.userInfo.isVip().not())
        binding.imgVipPptPdfPreview.setVisibleOrGone(AppPreferences.userInfo.isVip().not())
        binding.imgVipWordPdfPreview.setVisibleOrGone(AppPreferences.userInfo.isVip().not())
    }

    companion object{
        const val defaultIndex = 0
    }

}
