package com.obrodex.tuzhuanzhuan.model.bean

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import java.util.UUID

/**
 * One page (image or file) of a record: a row of t_ocr_result. The constructor takes the columns
 * in the table's order (AppDataBase_Impl, OcrResultDaoImpl).
 */
data class RCOcrResultBean(
    var ocrType: RCOcrType = RCOcrType.CameraWords,
    var langType: RCLangType = RCLangType.CHN_ENG,
    var fileType: RCFileType = RCFileType.PNG,
    var recordId: String = "",
    var txtContentLine: String? = null,
    var txtContentSmart: String? = null,
    var taskTag: String? = null,
    var downloadUrl: String? = null,
    var downloadFile: String? = null,
    var unZipDir: String = "",
    var isLine: Boolean = false,
    var originalFile: String = "",
    var cropFile: String = "",
    var convertImgPath: String = "",
    var convertimgType: String = "",
    var points: List<PointF> = arrayListOf(),
    var tranLangType: RCTranLangType = RCTranLangType.AUTO,
    var translateLangType: RCTranLangType = RCTranLangType.EN,
    var preDocumentTranslateLanguage: DocumentTranslateLanguage = DocumentTranslateLanguage.ZH,
    var postDocumentTranslateLanguage: DocumentTranslateLanguage = DocumentTranslateLanguage.EN,
    var translateContent: String = "",
    var rotate: Int = 0,
    var isCropAll: Boolean = false,
    var filter: RCFilter = RCFilter.Original,
    var waterWords: String = "",
    var wordsPosition: List<RCWordsPosition> = arrayListOf(),
    var objectRecognitionScene: String = "",
    var objectRecognitionResult: List<RecognizeResult> = arrayListOf(),
    var selectContent: String = "",
    var isHandWrite: Boolean = false,
    var isVerticalWords: Boolean = false,
    var imageSize: RCImageSize = RCImageSize(0, 0, 0, 0, 0f),
    var sortIndex: Int = 0,
    var id: String = UUID.randomUUID().toString(),
    var mask: RCMask? = null,
    var signs: List<RCSignBean> = arrayListOf()
) : Parcelable {

    /** The recognised text as shown: line by line or the smart layout (the lines where there is none, as a long
     *  picture's task answers lines only; TbsFragment reads a record the same way). */
    val realTimeText: String
        get() = (if (isLine) txtContentLine else txtContentSmart.takeUnless { it.isNullOrEmpty() } ?: txtContentLine) ?: ""

    /** Names found by object recognition, one a line; null when there are none. */
    val recognitionResultString: String?
        get() = objectRecognitionResult.mapNotNull { it.name }.takeIf { it.isNotEmpty() }?.joinToString("\n")

    /** The page's paragraph and line boxes, when recognition gave them. */
    var ocrResultDetail: RCOcrResultDetail? = null

    /** Set while a long picture is recognised in parts; its text may come by download only. */
    var isLongPicture: Boolean = false

    /** The text being edited on the result screen (textContent is the stored one). */
    var tempText: String = ""

    /** The page's text as the correction service gave it; null until corrected. */
    var correctedText: String? = null

    /** Set once the correction service has corrected this page's text. */
    val isCorrected: Boolean
        get() = correctedText != null

    /** Only recognised text that is not empty can be sent for correction. */
    fun canCorrection(): Boolean = isOcr && tempText.isNotBlank()

    fun hasWordsPosition(): Boolean = wordsPosition.isNotEmpty()

    /** The edit buffer differs from the stored text. */
    fun needSave(): Boolean = tempText != textContent

    /** The stored text as shown: line by line or the smart layout. */
    var textContent: String
        get() = realTimeText
        set(value) {
            if (isLine) txtContentLine = value else txtContentSmart = value
        }

    /** Whether the server has recognised this page (it gave a task). */
    val isHaveOcr: Boolean
        get() = !taskTag.isNullOrEmpty()

    /** The object-recognition types, as RCOcrRecordBean.isObjectRecognition. */
    val isObjectRecognition: Boolean
        get() = ocrType.ocr == "objectRecognition"

    /** The text-recognition types (printed or handwritten text). */
    val isOcr: Boolean
        get() = ocrType.ocr == "ocr" || ocrType.ocr == "handwriting"

    /** The image to show: the cropped one when there is one, else the original. */
    val displayImage: String
        get() = cropFile.ifEmpty { originalFile }

    /** The image a conversion made (convertImgPath), else the one shown. */
    val displayImageconvert: String
        get() = convertImgPath.ifEmpty { displayImage }

    /** A page holds as many signatures as its page view has sign views (five). */
    fun canAddSign(): Boolean = signs.size < 5

    fun containsSign(signId: String): Boolean = signs.any { it.id == signId }

    /** Places a saved signature on this page, in edit so it can be moved at once; signs stays an ArrayList. */
    fun addSign(sign: RCSign) {
        signs = ArrayList(signs).apply { add(RCSignBean(sign.id, sign.path, sign.width, sign.height, isEdit = true)) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RCOcrResultBean> {
        override fun createFromParcel(parcel: Parcel): RCOcrResultBean =
            Gson().fromJson(parcel.readString(), RCOcrResultBean::class.java)

        override fun newArray(size: Int): Array<RCOcrResultBean?> = arrayOfNulls(size)
    }
}
