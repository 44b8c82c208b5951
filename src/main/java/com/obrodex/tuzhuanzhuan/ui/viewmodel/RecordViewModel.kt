package com.obrodex.tuzhuanzhuan.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.local.BitmapUtils
import com.obrodex.tuzhuanzhuan.model.local.LocalHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class RecordViewModel(mLocalRepository: RecordRepository)  : BaseViewModel() {

    val localRepository = mLocalRepository


    val recordData: MutableLiveData<RCOcrRecordBean> = MutableLiveData()
    val recordLiveData: LiveData<RCOcrRecordBean> = recordData

    val recordListData: MutableLiveData<List<RCOcrRecordBean>> = MutableLiveData<List<RCOcrRecordBean>>()
    var recordList: LiveData<List<RCOcrRecordBean>> = recordListData


    val selectedRecordData: MutableLiveData<RCOcrRecordBean> = MutableLiveData<RCOcrRecordBean>()
    val selectedRecord: LiveData<RCOcrRecordBean> = selectedRecordData

    var recordIds = mutableListOf<String>()

    val flagData = MutableLiveData<Boolean>()
    val flag:LiveData<Boolean>  = flagData

    val recordsData: MutableLiveData<List<RCOcrRecordBean>> = MutableLiveData<List<RCOcrRecordBean>>()

    private val saveResultData = MutableLiveData<Boolean>()
    /** set once the record's images are saved to the album */
    val saveResultLive: LiveData<Boolean> = saveResultData

    fun imageWatermark(
        record: RCOcrRecordBean,
        ocrResultList: List<RCOcrResultBean>? = null,
        block: ((RCOcrRecordBean) -> Unit)? = null,){
        launch {
            localRepository.imageWatermark(record, ocrResultList)
            block?.invoke(record)
        }
    }



    fun queryRecord(  parentId :String  = "") {
        viewModelScope.launch {
            call {
                localRepository.queryRecord(parentId)
            }.onSuccess {
                recordListData.value = it
            }
        }
    }



    /** Fills recordsData with the records of the first ID folder. */
    fun queryIdFolderList() {
        viewModelScope.launch { queryIdFolderList(this@RecordViewModel) }
    }

    fun updateResult(ocrResultBean: RCOcrResultBean, block: (() -> Unit)? = null) {
        viewModelScope.launch {
            call {
                localRepository.updateResult(ocrResultBean)
            }
            // Block runs once call returns, without checking its result.
            block?.invoke()
        }
    }

    fun deleteResult(ocrResultBean: List<RCOcrResultBean>, record: RCOcrRecordBean, block: (() -> Unit)? = null) {
        viewModelScope.launch {
            call {
                localRepository.deleteResult(ocrResultBean, record)
            }
            // Block runs once call returns, without checking its result.
            block?.invoke()
        }
    }

    /**
     * 一个数据库记录转为一个pdf
     * @param record RCOcrRecordBean
     * @param block Function1<String, Unit> 返回转为的PDF文件路径
     */
    fun picToPDF(record: RCOcrRecordBean, block: (String) -> Unit) {
        viewModelScope.launch {
            showLoading()
            // The PDF is made on Dispatchers.IO; the loading is hidden and block runs on the main thread.
            val pdfPath = withContext(Dispatchers.IO) {
                localRepository.picToPDF(record)
            }
            hideLoading()
            block(pdfPath)
        }
    }


    /** makes the record's PDF (picToPdfHandle) and hands its path to block on the main thread */
    fun convertToPdf(record: RCOcrRecordBean, block: (String) -> Unit) {
        viewModelScope.launch {
            showLoading()
            picToPdfHandle(record, this@RecordViewModel, block)
        }
    }

    /** writes the record's PDF (image2Pdf), then hands the record to callback */
    internal fun convertRecordToPdf(record: RCOcrRecordBean, callback: (RCOcrRecordBean) -> Unit) = image2Pdf(record, null, callback)

    /** none of the record's pictures is left to make a PDF of */
    fun showNoExampleImage() {
        hideLoading()
        postErrorCode(R.string.rc_file_empty)
    }

    /** writes the record's PDF again with its settings and pages (image2PdfRecord), saves it and hands it to block */
    fun refreshRecord(record: RCOcrRecordBean, block: ((RCOcrRecordBean) -> Unit)? = null) = image2Pdf(record, null, block)

    /**
     * 保存转换后的最终图片文件到系统相册。
     * @param ocrRecordBean RCOcrRecordBean
     */
    fun saveCorpFile2Album(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            call(false) {
                localRepository.saveCorpFile2Album(ocrRecordBean)
            }.onSuccess { saveResultData.value = true }
        }
    }

    /**
     * 分享原始文件,不带水印
     * @param ocrRecordBean RCOcrRecordBean?
     * @param block Function1<[@kotlin.ParameterName] String, Unit>?
     */
    fun shareOriginFile(ocrRecordBean: RCOcrRecordBean?, block: ((String) -> Unit)? = null) {
        // Nothing is shared when the record is null or has no OCR results.
        if (ocrRecordBean == null || ocrRecordBean.ocrResult.isEmpty()) return
        launch {
            val scope = this
            call(false) {
                val originPath = ocrRecordBean.ocrResult.first().originalFile
                // Block is posted to the main thread, separate from the call scope.
                scope.launch(Dispatchers.Main) {
                    block?.invoke(originPath)
                }
            }
        }
    }


    /**
     * 正反面图片生成一个PDF资源文件
     */
    suspend fun createA4(
        results: List<RCOcrResultBean>,
        inputRecord: RCOcrRecordBean? = null,
    ): RCOcrRecordBean? {
        if (results.isEmpty()) {
            showError("无效的资源文件")
            return null
        }
        // Every result is stored, without a record of its own, before the A4 image is built.
        results.forEach {
            localRepository.insertResult(it, isCreateRecord = false)
        }
        val result = results.last()
        val ocrType = result.ocrType

        val record: RCOcrRecordBean = inputRecord ?: RCOcrRecordBean(
            recordName = LocalHelper.buildTimestampName(result.ocrType.des),
            ocrType = result.ocrType
        )

        var output = ""
        var output2 : String? = null
        // Front/back ID types take two images. With more than two results, index 0 is skipped and
        // indices 1 and 2 are used. With exactly two, both are used. With one, output stays empty
        // and output2 null.
        if (ocrType == RCOcrType.PapersIdForeground || ocrType == RCOcrType.PapersIdBackground) {
            if (results.size > 2) {
                output = results[1].displayImage
                output2 = results[2].displayImage
            } else if (results.size == 2) {
                output = results[0].displayImage
                output2 = results[1].displayImage
            }
        } else {
            if(results.size > 1) {
                output = results[1].displayImage
            } else if (results.size == 1) {
                output = results[0].displayImage
            }
        }

        val a4Image = record.a4Image
        val width : Int
        val height : Int

        // Image size on the A4 page, chosen by the document type's ordinal
        when (result.ocrType.ordinal) {
            7 -> {
                width = 1800
                height = 2448
            }
            8 -> {
                width = 1250
                height = 1700
            }
            else -> {
                width = 856
                height = 540
            }
        }

        // A 2100x2970 canvas keeps the A4 ratio of 210x297 mm at 10 px per mm.
        BitmapUtils.saveA4Bitmap(2100, 2970, output2, output, width, height, a4Image)
        // The PDF path is cleared whenever the A4 image is rebuilt here.
        record.pdfConfig.pdfPath = ""
        localRepository.saveResults(record, true, true, *results.toTypedArray())
        return record
    }




    /** saves a renamed record (its PDF renamed with it); onError gets the failure's message */
    fun execUpdateOcrRecordBeanRequest(record: RCOcrRecordBean, onSuccess: () -> Unit, onError: (String?) -> Unit) {
        viewModelScope.launch {
            call { localRepository.updateRecord(record, true, this@RecordViewModel) }
                .onSuccess { onSuccess() }
                .onFailure { onError(it.message) }
        }
    }

    fun updateRecordRead(record: RCOcrRecordBean, block: (() -> Unit)? = null) {

        // The caller's instance is marked read before persisting, so it stays true even if the
        // update does not succeed.
        record.isRead = true
        viewModelScope.launch {
            call {
                localRepository.updateRecord(record)
            }
            block?.invoke()
        }
    }

    /**
     * 保存识别结果
     */
    fun saveRecord(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>, block: (() -> Unit)? = null) {
        viewModelScope.launch {
            call {
                localRepository.saveRecord(record, ocrResultList)
            }
            // Block runs once call returns, without checking its result.
            block?.invoke()
        }
    }


    fun getRecordById(id: String, isLite: Boolean = false, listIds: MutableList<String> = mutableListOf()) {
        viewModelScope.launch {
            call {
                localRepository.getRecordById(id, isLite, listIds)
            }.onSuccess {
                recordData.value = it
            }
        }
    }

    /**
     * 生成不重复的名称
     */
    fun generateUniqueName(name: String, index: Int, connectChar: String, inputRecords: MutableList<RCOcrRecordBean>?): String {
        // Index 0 tries the bare name, and later calls append connectChar and the index. With
        // "Scan", "_" and records named "Scan" and "Scan_1", this returns "Scan_2".
        val uniqueName = if (index == 0) {
            name
        } else {
            "$name$connectChar$index"
        }
        // With a null list, the candidate is returned unchecked.
        val records = inputRecords ?: return uniqueName
        for (item in records) {
            if (item.recordName == uniqueName) {
                // Each retry rescans the whole list, so recursion depth equals the number of taken
                // suffixes.
                return generateUniqueName(name, index + 1, connectChar, inputRecords)
            }
        }
        return uniqueName
    }

    fun shareFile(ocrRecordBean: RCOcrRecordBean, block: (String) -> Unit) {
        viewModelScope.launch {
            call(true) {
                // Block runs inside call and receives the path shareFileBlock picks for the record's type.
                shareFileBlock(this@RecordViewModel, ocrRecordBean, block)
            }
        }
    }



    /**
     * 图片转为pdf
     * @param record RCOcrRecordBean
     * @param ocrResultList List<RCOcrResultBean>?
     * @param block Function1<RCOcrRecordBean, Unit>?
     */
    fun image2Pdf(record: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>? = null, block: ((RCOcrRecordBean) -> Unit)? = null) {
        launch {
            call(true) {
                // Block runs inside call, after the PDF is written and the record saved, with the same record instance.
                image2PdfRecord(record, ocrResultList?.toMutableList(), block)
            }
        }
    }


}
