/*
 * Backs an office-file preview screen: it reads a file's text, reloads a record by id, saves text
 * to a file and turns text into a Word document. Each operation starts a coroutine in
 * viewModelScope and does its file work off the main thread, through FragmentUtils.withIoContext
 * or Dispatchers.IO. getTextFromFile hands its result to a callback, while txtToWord reports the
 * new document's path through text, so observers of text hear only about conversions.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.AppUtils
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

@SuppressLint("StaticFieldLeak")
class OfficePreviewViewModel(
    context: Context,
    mLocalRepository: RecordRepository,
    mOcrRepository: OcrService
) : BaseOcrViewModel(mLocalRepository, mOcrRepository) {
    /**
     * In this class only txtToWord writes here, using postValue because it runs on an IO thread,
     * where LiveData's setValue is not allowed.
     */
    val mutableText = MutableLiveData<String>()
    val text: LiveData<String> = mutableText

    /**
     * The read happens inside the IO block and stores into the captured content variable, and
     * block receives that text only after the IO block has returned.
     */
    fun getTextFromFile(filePath: String, block: (String) -> Unit) {
        viewModelScope.launch {
            call(true) {
                var content = ""
                FragmentUtils.withIoContext {
                    kotlin.run {
                        content = FileUtils.readStream(FileInputStream(File(filePath)))
                    }
                }

                block(content)
            }
        }
    }

    /**
     * Passes the record's id to getRecordById from the base class; the return value is not used
     * here.
     */
    fun loadData(bean: RCOcrRecordBean) {
        viewModelScope.launch {
            call(false) {
                getRecordById(bean.id)
            }
        }
    }

    fun saveStr2Txt(destPath: String, content: String) {
        viewModelScope.launch {
            call(true) {
                FragmentUtils.withIoContext {
                    FileUtils.write(File(destPath), content, false)
                }
            }
        }
    }

    fun txtToWord(content: String, originFilePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 生成的word文件的路径和文件名
                val s = FileUtils.getStorageRoot()
                val destDir = File(s, "//HDOCRFiles/Word")

                // mkdirs is not checked, but if it fails, opening the output stream throws
                // FileNotFoundException, an IOException, which the catch below handles.
                if (!destDir.exists()) destDir.mkdirs()
                // The document's name comes from getFileNameAfterSeparator applied to
                // originFilePath, so two sources with the same resulting name write to the same
                // document and the later one replaces the earlier.
                val mainDocPath = destDir.absolutePath + "/" + FileUtils.getFileNameAfterSeparator(originFilePath)

                // 这个是我们生成的word文件
                val docName = mainDocPath
                // 让 POI 使用 Aalto 的 StAX 实现
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLInputFactory",
                    "com.fasterxml.aalto.stax.InputFactoryImpl"
                )
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLOutputFactory",
                    "com.fasterxml.aalto.stax.OutputFactoryImpl"
                )
                System.setProperty(
                    "org.apache.poi.javax.xml.stream.XMLEventFactory",
                    "com.fasterxml.aalto.stax.EventFactoryImpl"
                )

                try {
                    // Create Blank Document
                    val document = XWPFDocument()
                    // Create Paragraph
                    val paragraph = document.createParagraph()

                    // Create a run on a paragraph with text
                    val run = paragraph.createRun()

                    // The whole content goes into a single run of a single paragraph.
                    run.setText(content)

                    // Save the File to output stream
                    FileOutputStream(docName).use { document.write(it) }
                    // use has already closed the output stream by this point, so only the
                    // in-memory document is released here.
                    document.close()
                    // The path is posted only after the write finished without an IOException.
                    mutableText.postValue(docName)
                } catch (e: IOException) {
                    // No path is posted on failure, so observers of text get no signal that a
                    // conversion failed.
                    e.printStackTrace()
                }
            }
        }

    }

}
