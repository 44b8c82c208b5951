/*
 * Holds one saved OCR or recognition record: its metadata, the results for each of its images, a
 * PDF config and an A4 image, and it can be passed between Android components as a Parcelable.
 * Text for sharing comes from getShareContent, which picks each result's realTimeText or its
 * recognitionResultString depending on isObjectRecognition. equals and hashCode look only at id,
 * so a copy such as asLite() equals its source. writeToParcel and createFromParcel have to write
 * and read the fields in exactly the same order.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.AnimalsRecognition
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.CameraWords
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.FlowersRecognition
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.FruitsRecognition
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.PagersDriving
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.PapersIdForeground
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.PicToPDF
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.PlantRecognition
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.UniversalRecognition
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType.VegetablesRecognition
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordConstant.CURRENT_PARENT_ID
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType.FILE
import java.util.UUID

/**
 * Each construction without arguments gets a fresh random UUID as id, the current time as
 * createTime, and the uid that AppPreferences holds at that moment.
 */
data class RCOcrRecordBean(
    var recordName: String = "",
    var ocrType: RCOcrType = CameraWords,
    var langtype: RCLangType = RCLangType.CHN_ENG,

    var cloudState: Int = 0,
    /**
     * 目录层次关系
     */
    var parentId: String = CURRENT_PARENT_ID,
    var recordType: RCRecordType = FILE,
    var uid: String? = AppPreferences.userInfo.uid,
    var createTime: Long = System.currentTimeMillis(),
    var cover: String? = null,
    var isRead: Boolean = false,

    // 是否多图
    var multigraph: Boolean = false,
    var id: String = UUID.randomUUID().toString(),
    var childSize: Int = 0,
    // 识别结果
    var ocrResult: List<RCOcrResultBean> = arrayListOf(),
    var pdfConfig: RCPdfConfig = RCPdfConfig(),
    var a4Image: RCA4Image = RCA4Image(),
    var isMarked: Boolean = false
) : Parcelable {

    /**
     * Builds a new list with the result appended and reassigns the property, so any list obtained
     * earlier keeps its old contents.
     */
    fun addOcrResultBean(result: RCOcrResultBean) {
        ocrResult = ocrResult + result
    }

    /**
     * 分享文本，index 为 -1 时拼接全部图片的文本，否则为单张图片的文本
     */
    fun getShareContent(index: Int = -1): String? {
        // With -1, object-recognition records delegate to getRecognitionResultString, which gives
        // null when there are no results; other records join every realTimeText with no separator,
        // so "ab" and "cd" give "abcd" and an empty list gives "".
        return if (index == -1) {
            if (isObjectRecognition) {
                getRecognitionResultString()
            } else {
                StringBuilder().apply {
                    ocrResult.map {
                        append(it.realTimeText)
                    }
                }.toString()
            }
        } else {
            // An index equal to or beyond the number of results returns "" instead of throwing.
            if (index < ocrResult.size) {
                if (isObjectRecognition) {
                    ocrResult[index].recognitionResultString

                } else {
                    ocrResult[index].realTimeText
                }

            } else {
                ""
            }
        }
    }

    override fun toString(): String {
        return "RCOcrRecordBean(recordName=$recordName, ocrType=$ocrType, langtype=$langtype, cloudState=$cloudState, parentId=$parentId, recordType=$recordType, uid=$uid, createTime=$createTime, cover=$cover, isRead=$isRead, multigraph=$multigraph, id=$id, childSize=$childSize, ocrResult=$ocrResult, pdfConfig=$pdfConfig, a4Image=$a4Image, isMarked=$isMarked)"
    }


    /**
     * Null when there are no results, so callers must handle a record with no images.
     */
    val firstResult: RCOcrResultBean?
        get() = if (ocrResult.isNotEmpty()) ocrResult.first() else null

    val isObjectRecognition: Boolean
        get() {
            // Compares the numeric value fields instead of enum identity; exactly these six types
            // count as object recognition.
            return ocrType.value == UniversalRecognition.value
                    || ocrType.value == FlowersRecognition.value
                    || ocrType.value == PlantRecognition.value
                    || ocrType.value == AnimalsRecognition.value
                    || ocrType.value == FruitsRecognition.value
                    || ocrType.value == VegetablesRecognition.value
        }

    // 生成一个精简的对象（实体对象）
    fun asLite() = copy(
        ocrResult = arrayListOf()
    )

    /**
     * Both bounds are inclusive, so every type whose value lies between PapersIdForeground and
     * PagersDriving counts, which depends on how those numbers are ordered.
     */
    val isIdPageType: Boolean
        get() {
            return ocrType.value >= PapersIdForeground.value && ocrType.value <= PagersDriving.value
        }

    /**
     * Returns null for non-object types or an empty list; results whose recognitionResultString is
     * null are skipped, and the rest are joined with no separator.
     */
    fun getRecognitionResultString(): String? {
        if (!isObjectRecognition || ocrResult.isEmpty()) {
            return null
        }

        return StringBuilder().apply {
            ocrResult.map {
                it.recognitionResultString?.let {
                    append(it)
                }
            }
        }.toString()
    }

    val isPic2PDFAndHasPassword: Boolean
        get() {
            // TextUtils.isEmpty treats both null and "" as empty, so either one means the PDF has
            // no password.
            return ocrType.value == PicToPDF.value && !TextUtils.isEmpty(pdfConfig.password)
        }

    /**
     * Enums are written by name, booleans as 1 or 0, and the result list as a count followed by
     * each entry, which is the format createFromParcel expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordName)
        parcel.writeString(ocrType.name)
        parcel.writeString(langtype.name)
        parcel.writeInt(cloudState)
        parcel.writeString(parentId)
        parcel.writeString(recordType.name)
        parcel.writeString(uid)
        parcel.writeLong(createTime)
        parcel.writeString(cover)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (multigraph) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(childSize)

        // The size prefix tells the reader how many results to read before pdfConfig starts.
        parcel.writeInt(ocrResult.size)
        ocrResult.map {
            it.writeToParcel(parcel, flags)
        }
        pdfConfig.writeToParcel(parcel, flags)
        a4Image.writeToParcel(parcel, flags)
        parcel.writeInt(if (isMarked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 自定义重新 equals方法的（根据 id来标识一个item,所以进行 id比较）
     */
    override fun equals(other: Any?): Boolean {
        // Identity is the id alone; two records with different names or results but the same id
        // are equal.
        if (this === other) return true
        if (other !is RCOcrRecordBean) return false

        if (id != other.id) return false

        return true
    }

    /**
     * 重写 equals后 hashCode方法也要对应的进行重写
     */
    override fun hashCode(): Int {
        // Hashes only id so that it agrees with equals in hash-based collections.
        return id.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<RCOcrRecordBean> {
        override fun createFromParcel(parcel: Parcel): RCOcrRecordBean {
            // Arguments are given by position in constructor order; enum valueOf throws if a
            // stored name no longer exists, and !! throws on null for the non-null fields, while
            // uid and cover stay nullable.
            return RCOcrRecordBean(
                parcel.readString()!!,
                RCOcrType.valueOf(parcel.readString()!!),
                RCLangType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()!!,
                RCRecordType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                arrayListOf<RCOcrResultBean>().apply {
                    // Reads the count written by writeToParcel, then exactly that many results, so
                    // the stream lines up with pdfConfig.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            RCOcrResultBean.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                RCPdfConfig.CREATOR.createFromParcel(parcel),
                RCA4Image.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RCOcrRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
