/*
 * Loads local files of one category from several sources and publishes them to observers as three
 * LiveData lists. getLocalFiles picks a category from the OCR type and queries the SD card, app
 * output, QQ, WeChat and import locations. It then posts the WeChat list, the QQ list and a merged
 * list, each ordered newest first. The private mutable holders are written only here, through
 * postValue, and the public fields expose them read-only.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BasePdfEditViewModel
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader
import com.obrodex.tuzhuanzhuan.utils.getImportFiles
import com.obrodex.tuzhuanzhuan.utils.getWeChatFiles
import com.obrodex.tuzhuanzhuan.utils.getQQFiles
import com.obrodex.tuzhuanzhuan.utils.getAppOutputFiles
import com.obrodex.tuzhuanzhuan.utils.getSDCardFiles
import com.obrodex.tuzhuanzhuan.withIoContext
import kotlinx.coroutines.launch

class ScanViewModel(localRepository: RecordRepository, ocrRepository: OcrService) : BasePdfEditViewModel(localRepository, ocrRepository) {
    /**
     * These holders are written only through postValue, which works off the main thread; observers
     * receive the most recently posted list.
     */
    private val mutableAllFiles: MutableLiveData<ArrayList<LocalFileLoader.FileInfo>> = MutableLiveData()
    private val mutableWxFiles: MutableLiveData<ArrayList<LocalFileLoader.FileInfo>> = MutableLiveData()
    private val mutableQqFiles: MutableLiveData<ArrayList<LocalFileLoader.FileInfo>> = MutableLiveData()

    val allFiles: LiveData<ArrayList<LocalFileLoader.FileInfo>> = mutableAllFiles
    val wxFiles: LiveData<ArrayList<LocalFileLoader.FileInfo>> = mutableWxFiles
    val qqFiles: LiveData<ArrayList<LocalFileLoader.FileInfo>> = mutableQqFiles

    /**
     * Each call reloads and reposts all three lists, and nothing is cleared first, so observers
     * keep the previous lists until the new posts arrive.
     */
    fun getLocalFiles(ocrType: RCOcrType) {
        viewModelScope.launch {
            call {
                // Any OCR type not named in this when falls back to the PDF category.
                val categoryFormat: LocalFileLoader.CategoryFormat = when (ocrType) {
                    RCOcrType.Word2Pdf -> LocalFileLoader.CategoryFormat.WORD
                    RCOcrType.Excel2Pdf -> LocalFileLoader.CategoryFormat.EXCEL
                    RCOcrType.Ppt2Pdf -> LocalFileLoader.CategoryFormat.PPT
                    RCOcrType.ImportAudio2Text, RCOcrType.ImportAudio2Translate -> LocalFileLoader.CategoryFormat.AUDIO
                    RCOcrType.DocumentsTranslate -> LocalFileLoader.CategoryFormat.DOCUMENT_TRANSLATE
                    else -> LocalFileLoader.CategoryFormat.PDF

                }
                // All five lookups use the same category. The raw QQ and WeChat results are reused
                // in the merged list below, and the sorts only reorder separate copies.
                val sdCardFiles = getSDCardFiles(categoryFormat)
                val appOutputs = getAppOutputFiles(categoryFormat)
                val qqFiles = getQQFiles(categoryFormat)
                val wxFiles = getWeChatFiles(categoryFormat)
                val importFile = getImportFiles(categoryFormat)


                withIoContext {
                    // A copy of wxFiles is sorted and posted; allFiles is sorted on its own below.
                    val list = ArrayList(wxFiles)
                    //对所有文件列表进行排序，把时间最新的放在列表最前面
                    list.sortWith { o1, o2 -> compareValues(o2.lastModified, o1.lastModified) }
                    mutableWxFiles.postValue(list)
                }

                withIoContext {
                    val list = ArrayList(qqFiles)
                    //对所有文件列表进行排序，把时间最新的放在列表最前面
                    list.sortWith { o1, o2 -> compareValues(o2.lastModified, o1.lastModified) }
                    mutableQqFiles.postValue(list)
                }

                withIoContext {
                    val list = arrayListOf<LocalFileLoader.FileInfo>()
                    list.addAll(sdCardFiles)
                    list.addAll(importFile)
                    list.addAll(appOutputs)
                    list.addAll(qqFiles)
                    list.addAll(wxFiles)
                    //去除重复文件
                    HashSet(list).let {
                        // The HashSet drops duplicates by FileInfo's equality and also loses their
                        // order, which is why the sort has to come after this step.
                        list.clear()
                        list.addAll(it)
                    }

                    //按时间最新排序
                    if (list.size > 1) {
                        // The arguments are swapped so that a larger lastModified comes first; for
                        // example, values 300, 100, 200 end up as 300, 200, 100.
                        list.sortWith { o1, o2 -> compareValues(o2.lastModified, o1.lastModified) }
                    }
                    mutableAllFiles.postValue(list)
                }
            }
        }
    }
}
