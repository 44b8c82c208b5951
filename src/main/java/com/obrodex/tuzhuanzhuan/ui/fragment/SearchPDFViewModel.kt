/*
 * Loads the files of one category for a search screen and then filters them by name. getLocalFiles
 * picks a category from the OCR type and gathers files from five sources. It removes duplicates,
 * sorts them newest first, caches the list in localFiles and publishes it through searchResults.
 * getMatchFiles filters only that cached list, so it returns nothing until a load has finished.
 * Both run inside call on viewModelScope.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.withIoContext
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
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader.CategoryFormat
import kotlinx.coroutines.launch

class SearchPDFViewModel(localRepository : RecordRepository, ocrRepository: OcrService) : BasePdfEditViewModel(localRepository, ocrRepository) {


    /**
     * Holds whichever list was posted last, either the full load or a filtered match, so the two
     * calls overwrite each other's output.
     */
    private val searchResults = MutableLiveData<ArrayList<LocalFileLoader.FileInfo>>()
    val searchResultsView : LiveData<ArrayList<LocalFileLoader.FileInfo>> = searchResults

    @Volatile
    private var localFiles = arrayListOf<LocalFileLoader.FileInfo>()

    fun getLocalFiles(ocrType : RCOcrType) = viewModelScope.launch {
        call {
            // Any OCR type not listed here falls back to PDF files.
            val categoryFormat = when (ocrType) {
                RCOcrType.DocumentsTranslate -> CategoryFormat.DOCUMENT_TRANSLATE
                RCOcrType.Word2Pdf -> CategoryFormat.WORD
                RCOcrType.Ppt2Pdf -> CategoryFormat.PPT
                RCOcrType.Excel2Pdf -> CategoryFormat.EXCEL
                RCOcrType.ImportAudio2Text, RCOcrType.ImportAudio2Translate -> CategoryFormat.AUDIO
                else -> CategoryFormat.PDF
            }
            var sd = getSDCardFiles(categoryFormat)
            var app = getAppOutputFiles(categoryFormat)
            var qq = getQQFiles(categoryFormat)
            var wx = getWeChatFiles(categoryFormat)
            val imports = getImportFiles(categoryFormat)
            withIoContext {
                val combinedList = arrayListOf<LocalFileLoader.FileInfo>()
                combinedList.addAll(sd)
                combinedList.addAll(app)
                combinedList.addAll(imports)
                combinedList.addAll(qq)
                combinedList.addAll(wx)
                // Drop files found in more than one source
                val filteredSet = combinedList.toHashSet()
                val freshFiles = ArrayList<LocalFileLoader.FileInfo>(filteredSet)
                if (freshFiles.size > 1) {
                    freshFiles.sortByDescending { it.lastModified }
                }
                localFiles = freshFiles
                // postValue is used because this block runs off the main thread.
                searchResults.postValue(freshFiles)
            }
        }
    }

    fun getMatchFiles(text: String) = viewModelScope.launch {
        call {
            val list = arrayListOf<LocalFileLoader.FileInfo>()
            val temp = arrayListOf<LocalFileLoader.FileInfo>()
            localFiles.forEach {
                // The match is a case-sensitive substring test, so an empty text matches every
                // cached file.
                if (it.name.contains(text)){
                    temp.add(it)
                }
            }
            list.addAll(temp)

            searchResults.postValue(list)
        }
    }

}
