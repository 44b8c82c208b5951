/*
 * Finds the HTML file produced for a record's first result and publishes its absolute path for the
 * preview screen.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import kotlinx.coroutines.launch
import java.io.File

/**
 * @description : Pdf转换为Html类型的预览
 */

class Pdf2HtmlPreviewViewModel(mLocalRepository: RecordRepository) : RecordViewModel(mLocalRepository) {

    /**
     * 可观察的文件Html路径
     */
    private val mutablePath = MutableLiveData<String>()
    val htmlPath: LiveData<String> = mutablePath

    /**
     * 在解压目录中查找第一个Html文件
     */
    fun getHtmlPath(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            call {
                // With no first result or no unZipDir, nothing is posted and htmlPath keeps its
                // previous value.
                val unZipDir = ocrRecordBean.firstResult?.unZipDir ?: return@call
                // Only direct children are scanned, and listFiles gives null for a path that is
                // not a readable directory. Which file matches depends on the order in which the
                // file system lists its entries.
                File(unZipDir).listFiles()?.forEach { file ->
                    if (file.isFile && file.absolutePath.endsWith(RCFileType.HTML.suffix)) {
                        mutablePath.value = file.absolutePath
                        return@call
                    }
                }
            }
        }
    }
}
