/*
 * Loads and repairs a stored record, and runs the OCR step that fills a record's A4 image with
 * key/value info. getRecordByIdAndFixPreVersion fetches a record by id and, when its A4 image path
 * is empty, builds the image with createA4 before passing the record to the callback. scanOcr
 * picks one or two OCR result pages depending on the record type, refreshes them through
 * mOcrRepository, parses their lines into an ordered map, saves every result and keeps the loading
 * state visible for at least two seconds.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.A4ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

class Ticket540ViewModel(mLocalRepository: RecordRepository,
                         var mOcrRepository: OcrService) : A4ViewModel(mLocalRepository) {
    /**
     * scanOcr sets this to true when it starts and sets it to false on every exit shown: the
     * normal end, a call result carrying an exception, or the coroutine exception handler.
     */
    val loading5 = MutableLiveData<Boolean>()

    fun getRecordByIdAndFixPreVersion(id: String,
                                      block: (RCOcrRecordBean) -> Unit) {
        launch {
            call(true) {
                // If no record matches the id, return@call leaves without ever invoking block.
                val recordBean = localRepository.getRecordById(id, false, arrayListOf()) ?: return@call
                if (recordBean.a4Image.imagePath.isNullOrEmpty()) {
                    // If createA4 returns null, the unchanged record is passed to block instead.
                    val fixedBean = createA4(recordBean.ocrResult, recordBean)
                    block(fixedBean ?: recordBean)
                } else {
                    block(recordBean)
                }
            }
        }
    }

    fun scanOcr(recordBean: RCOcrRecordBean) {
        loading5.value = true
        launch(
            context = CoroutineExceptionHandler { _, throwable ->
                println("Caught $throwable")
                showError(AppException(throwable).message)
                loading5.value = false
            },
            block = {
                call {
                    val begin = System.currentTimeMillis()

                    val ids = recordBean.ocrResult
                    var temp1: RCOcrResultBean? = null
                    var temp2: RCOcrResultBean? = null

                    //证件类型识别两页，其余类型识别一页
                    when (recordBean.ocrType) {
                        // For ID-type records with three or more results, indices 1 and 2 are read
                        // and index 0 is skipped; with exactly two, indices 0 and 1 are read; with
                        // fewer, nothing is chosen and infoJson stays empty.
                        RCOcrType.PapersIdBackground, RCOcrType.PapersIdForeground -> {
                            when {
                                ids.size > 2 -> {
                                    temp1 = ids[1]
                                    temp2 = ids[2]
                                }
                                ids.size == 2 -> {
                                    temp1 = ids[0]
                                    temp2 = ids[1]
                                }
                            }
                        }
                        else -> {
                            // Other types read ids[1] when there are two or more results, ids[0]
                            // when there is one, and nothing when the list is empty.
                            when {
                                ids.size > 1 -> {
                                    temp1 = ids[1]
                                }
                                ids.size == 1 -> {
                                    temp1 = ids[0]
                                }
                            }
                        }
                    }

                    temp1?.let {
                        mOcrRepository.updateResult(it, needDownload = false)
                    }
                    temp2?.let {
                        mOcrRepository.updateResult(it, needDownload = false)
                    }
                    val info: String? = temp1?.txtContentLine
                    val info2: String? = temp2?.txtContentLine

                    // Insertion order is kept, and a key from the second page overwrites the same
                    // key from the first page.
                    val infoJson = linkedMapOf<String, String>()
                    info?.split("\r\n")?.forEach {
                        if (it.contains(":")) {
                            // Splitting happens at every colon, so a line such as "Time:12:30"
                            // stores key "Time" with value "12"; lines without a colon are
                            // skipped.
                            val split = it.split(":")
                            if (split.size >= 2) {
                                infoJson[split[0]] = split[1]
                            }
                        }
                    }
                    info2?.split("\r\n")?.forEach {
                        if (it.contains(":")) {
                            val split = it.split(":")
                            if (split.size >= 2) {
                                infoJson[split[0]] = split[1]
                            }
                        }
                    }
                    recordBean.a4Image.info = infoJson
                    // All results are saved, not only the one or two pages that were parsed.
                    localRepository.saveResults(recordBean, true, true, *ids.toTypedArray())

                    //识别过程至少持续2秒
                    val end = System.currentTimeMillis() - begin
                    // For example, 700 ms of work gives a 1300 ms wait, while 2500 ms of work
                    // gives a negative value and no wait.
                    val delay = 2000 - end
                    if (delay > 0) {
                        delay(delay)
                    }

                    loading5.value = false
                }.let {
                    // 失败时关闭加载状态
                    if (it.exception != null) {
                        loading5.value = false
                    }
                }
            }
        )
    }
}
