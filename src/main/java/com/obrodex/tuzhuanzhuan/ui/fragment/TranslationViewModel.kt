/*
 * Reads text files, writes strings to text files, creates shares through the repository and
 * translates recognized text, publishing results through LiveData. translate sends the content
 * with the source and target language values to the OCR service. When the record holds exactly one
 * result it stores the texts and languages on that result and saves the record through the
 * repository. preTranslateType and postTranslateType must both hold a value before translate is
 * called, because they are dereferenced with !!.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrodex.tuzhuanzhuan.OcrTypeChecker
import com.obrodex.tuzhuanzhuan.RecordRepository
import com.obrodex.tuzhuanzhuan.OcrService
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareBean
import com.obrodex.tuzhuanzhuan.model.bean.RCShareType
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import com.obrodex.tuzhuanzhuan.withIoContext
import kotlinx.coroutines.launch
import java.io.File

class TranslationViewModel(private val mLocalRepository: RecordRepository,private val mOcrRepository: OcrService) :
    RecordViewModel(mLocalRepository) {
    /**
     * Set only by translate on success; observers read it through translateResultLive.
     */
    private val translateResult = MutableLiveData<String>()
    val translateResultLive: LiveData<String> = translateResult
    private val shareBean = MutableLiveData<RCShareBean>()
    val shareBeanLive: LiveData<RCShareBean> = shareBean

    /**
     * Source language, set from outside; translate sends its value and copies it onto the saved
     * result as tranLangType.
     */
    val preTranslateType = MutableLiveData<RCTranLangType>()
    val preTranslateTypeLive: LiveData<RCTranLangType> = preTranslateType
    val postTranslateType = MutableLiveData<RCTranLangType>()
    val postTranslateTypeLive: LiveData<RCTranLangType> = postTranslateType


    /**
     * An empty path or a non-txt path returns without calling block; otherwise the file is read on
     * the IO context, and block runs with the content after that read returns.
     */
    fun getTextFromFile(filePath:String, block:((String)->Unit)){
        if(TextUtils.isEmpty(filePath)||FileUtils.isTxt(filePath).not()){
            return
        }
        launch {
            call(true) {
                var content = ""
                withIoContext {
                    val fis = File(filePath).inputStream()
                    content =  FileUtils.readStream(fis)
                }
                block(content)
            }
        }
    }

    /**
     * Empty content is skipped, so no empty file is written.
     */
    private fun saveStr2Txt(content:String,destPath:String){
        if(TextUtils.isEmpty(content)){
            return
        }
        launch {
            call(true) {
                withIoContext {
                    val f = File(destPath)
                    FileUtils.write(f,content,false)
                }
            }
        }
    }

    /**
     * The share returned by createShare is posted to shareBean; a failure's message goes to
     * showError instead.
     */
    fun shareToPath(name:String,type: RCShareType,content:String,fileType:String){
        viewModelScope.launch {
            call(true) {
                mLocalRepository.createShare(name,type,content,fileType)
            }.onSuccess {
                shareBean.value= it
            }.onFailure {
                showError(it.message)
            }
        }
    }

    fun translate(content:String,ocrRecordBean: RCOcrRecordBean){
        viewModelScope.launch {
            call(true) {
                val s = mOcrRepository.uploadImage(preTranslateType.value!!.value,postTranslateType.value!!.value,content)
                // With zero or several results the translation is still returned and posted, but
                // nothing is stored or saved.
                if(ocrRecordBean.ocrResult.size==1){
                    val firstResult = ocrRecordBean.firstResult
                    firstResult?.apply {
                        if(OcrTypeChecker.isImportType(ocrRecordBean.ocrType)){
                            // keep the recognized text and the translation in their text files
                            withIoContext {
                                saveStr2Txt(content,downloadFile!!)
                                if(TextUtils.isEmpty(translateContent)){
                                    // For recordName "scan1" this gives the download directory
                                    // path followed by "/scan1_翻译结果.txt".
                                    translateContent=FileUtils.getDownloadDir().absolutePath+"/"+ocrRecordBean.recordName+"_翻译结果.txt"
                                }
                                saveStr2Txt(s,translateContent)
                            }
                        }else{
                            // isLine decides whether the recognized text goes into the line text
                            // or the smart text field.
                            if(this.isLine){
                                txtContentLine=content
                            }else{
                                txtContentSmart=content
                            }
                            this.translateContent=s
                        }
                        tranLangType=preTranslateTypeLive.value!!
                        translateLangType=postTranslateTypeLive.value!!
                    }
                    // Saves the record together with its first result, which now holds the
                    // translation and both language types.
                    mLocalRepository.saveResults(ocrRecordBean,true,true, *arrayOf(ocrRecordBean.firstResult!!))
                }
                // s is the block's value, so onSuccess posts the translated string to
                // translateResult.
                s
            }.onSuccess { translateResult.value = it }.onFailure {
                showError(it.message)
            }
        }
    }

}
