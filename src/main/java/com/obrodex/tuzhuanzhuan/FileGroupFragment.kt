package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrodex.tuzhuanzhuan.global.Config
import com.obrodex.tuzhuanzhuan.model.bean.PdfOptions
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.local.LocalPicToPDF
import com.obrodex.tuzhuanzhuan.router.RouterUtils
import com.obrodex.tuzhuanzhuan.ui.fragment.TutorialAction
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import java.io.File

/**
 * One page of the file picker (/app/scanFile): the local files of one source. A tapped file (PdfOpenListener)
 * is opened for the picker's tool through openFile; with no files the page offers the tutorial.
 */
class FileGroupFragment : BaseBindingFragment<FragmentItemScanPdfBinding>() {
    /** what the picker hands this page: its tool and languages, and the in-place PDF edits */
    interface ScanListCallback {
        fun getCurrentOcrType(): RCOcrType
        fun getPreTranslateLanguage(): RCTranLangType?
        fun getPostTranslateLanguage(): RCTranLangType?
        fun startScan(path: String, pwd: String, ocrType: RCOcrType)
    }

    var callback: ScanListCallback? = null
    lateinit var toaster: QuickToast
    private var adapter: SearchPdfAdapter? = null
    private var pending: ArrayList<LocalFileLoader.FileInfo>? = null

    override fun getLayoutId() = R.layout.fragment_item_scan_pdf

    override fun initView(dataBinding: FragmentItemScanPdfBinding) {
        toaster = QuickToast(betterActivity)
        adapter = SearchPdfAdapter(betterActivity).also { it.itemClickListener = PdfOpenListener(this) }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(betterActivity)
        dataBinding.recyclerView.adapter = adapter
        dataBinding.tvTutorial.onSafeClick(TutorialAction(this))
        pending?.let { updateList(it) }
    }

    /** shows these files; a list that comes before the page's view waits for it */
    fun updateList(list: ArrayList<*>) {
        val files = list.filterIsInstance<LocalFileLoader.FileInfo>()
        val shown = adapter ?: return run { pending = ArrayList(files) }
        shown.dataList.clear()
        shown.dataList.addAll(files)
        shown.notifyDataSetChanged()
        binding.recyclerView.setVisibleOrGone(files.isNotEmpty())
        binding.llNoFile.setVisibleOrGone(files.isEmpty())
    }

    /** opens the file for the picker's tool, as the file search does (a file without a password has nothing to
     *  decrypt, a one-page file nothing to split); a tool needs VIP or a free use */
    fun openFile(path: String, pwd: String) {
        val scan = callback ?: return
        val ocrType = scan.getCurrentOcrType()
        if (ocrType == RCOcrType.PdfDecryption && pwd.isEmpty()) return toaster.show(getString(R.string.no_need_decryption))
        if (ocrType == RCOcrType.PdfSplit && LocalPicToPDF.countPages(path, pwd) <= 1) {
            return toaster.show(getString(R.string.not_support_only_one_page))
        }
        if (!AppPreferences.userInfo.isVip() && !Config.isFreeAvailable(ocrType)) {
            VipTrackInfo.entrance = AppUtils.getOcrTypeTitle(ocrType)
            Router.build("/app/vip").navigation(betterActivity)
            return
        }
        Config.decrementFreeTimes(ocrType)
        when (ocrType) {
            RCOcrType.PdfMerge -> {
                betterActivity.setResult(Activity.RESULT_OK, Intent().putExtra("paramOne",
                    PdfOptions(FileUtils.instance.getFileNameAfterSeparator(path), path, pwd, File(path).length())))
                betterActivity.finish()
            }
            RCOcrType.PdfSplit -> Router.build("/app/splitPdf").withString("paramOne", path)
                .withString("paramTwo", pwd).navigation(betterActivity)
            RCOcrType.PdfWatermark, RCOcrType.PdfSign, RCOcrType.PdfCompress, RCOcrType.PdfEncrypt,
            RCOcrType.PdfDirection, RCOcrType.PdfSize -> scan.startScan(path, pwd, ocrType)
            else -> RouterUtils.openQuickTransform(betterActivity, ocrType, path, pwd,
                scan.getPreTranslateLanguage(), scan.getPostTranslateLanguage())
        }
    }
}
