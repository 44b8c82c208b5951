/*
 * Supplies Room type converters that turn stored column values back into app types. Integer or
 * string codes become enum constants by matching one field, and JSON text becomes beans or lists
 * through a single lazily built Gson. The enum lookups use first, so an unmatched code throws. The
 * exceptions are toFilter, which falls back to Original, and toMask, which maps null or empty text
 * to null.
 */
package com.obrodex.tuzhuanzhuan.model.local

import android.graphics.PointF
import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obrodex.tuzhuanzhuan.model.bean.DocumentTranslateLanguage
import com.obrodex.tuzhuanzhuan.model.bean.RCA4Image
import com.obrodex.tuzhuanzhuan.model.bean.RCFileType
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.model.bean.RCImageSize
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCMask
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.model.bean.RCPdfConfig
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.model.bean.RCSignBean
import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType
import com.obrodex.tuzhuanzhuan.model.bean.RCWordsPosition
import com.obrodex.tuzhuanzhuan.model.bean.RecognizeResult

class DbConverter {
    /**
     * lazy builds the Gson on the first JSON conversion and keeps it for this converter instance.
     * Its default synchronized mode means concurrent first calls still create only one.
     */
    private val gson = lazy { GsonBuilder().create() }

    /**
     * Exposes this instance's Gson, so callers can write JSON with the same default configuration
     * these converters parse with.
     */
    fun getGson(): Gson = gson.value

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// ocr type converter
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun ocrTypeValue(data: RCOcrType) : Int {
        // Stores the value field rather than the ordinal, so reordering constants leaves saved
        // data readable as long as each value stays the same.
        return data.value
    }

    @TypeConverter
    fun toOcrType(value: Int) : RCOcrType {
        // first throws NoSuchElementException when nothing matches, e.g. a stored 7 when no
        // constant's value is 7.
        return RCOcrType.values().first {
            it.value == value
        }
    }

    @TypeConverter
    fun recordTypeValue(data: RCRecordType) : Int {
        return data.value
    }

    @TypeConverter
    fun toRecordType(value: Int) : RCRecordType {
        // Same rule as toOcrType: an unmatched value throws.
        return RCRecordType.values().first {
            it.value == value
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// string list converter
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toStringList(data: String): List<String> {
        // The anonymous TypeToken subclass keeps the full List<String> type, which Gson needs
        // because the element type is erased at runtime.
        return gson.value.fromJson<List<String>>(data, object : TypeToken<List<String>>() {}.type)
    }


////////////////////////////////////////////////////////////////////////////////////////////////////
/////// list words converter
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toWordsPositions(src: String) : List<RCWordsPosition> {
        // Gson builds each element reflectively from the fields of its JSON object.
        return gson.value.fromJson<List<RCWordsPosition>>(src,
            object : TypeToken<List<RCWordsPosition>>() {}.type)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// A4 Image converter
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toA4Image(src: String) : RCA4Image {
        return gson.value.fromJson<RCA4Image>(src,
            object : TypeToken<RCA4Image>(){}.type)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// pdf config
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toPdfConfig(src: String) : RCPdfConfig {
        return gson.value.fromJson<RCPdfConfig>(src,
            object : TypeToken<RCPdfConfig>(){}.type)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// file type
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toFileType(type: Int) : RCFileType {
        // Matches on type rather than value, and throws when no constant has it.
        return RCFileType.values().first {
            it.type == type
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// doc language
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toDocumentTranslateLanguage(src: String): DocumentTranslateLanguage{
        // The match is exact and case-sensitive, e.g. "ZH" does not match a constant whose value
        // is "zh".
        return DocumentTranslateLanguage.values().first{
            it.value == src
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
/////// language type
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toLangType(src: String): RCLangType {
        // Unmatched text throws, as in the other enum lookups.
        return RCLangType.values().first{
            it.value == src
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// translate language type
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toTranLangType(src: String): RCTranLangType {
        return RCTranLangType.values().first{
            it.value == src
        }
    }

    @TypeConverter
    fun toMask(json: String?): RCMask? {
        // The nullable parameter lets this serve a nullable column. Empty text also returns null
        // instead of being passed to Gson.
        if (json == null || TextUtils.isEmpty(json)) {
            return null
        }
        // A stored JSON literal null also parses to null here.
        return gson.value.fromJson(json, object : TypeToken<RCMask?>() {}.type)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// 签名对象转换
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toSignBeans(src: String) : List<RCSignBean>{
        return gson.value.fromJson<List<RCSignBean>>(src,
            object : TypeToken<List<RCSignBean>>(){}.type)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// point list
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun fromString(src: String) : List<PointF>{
        // Gson sets PointF's x and y fields reflectively, e.g. [{"x":1.0,"y":2.5}] becomes one
        // point at (1.0, 2.5).
        return gson.value.fromJson<List<PointF>>(src, object : TypeToken<List<PointF>>(){}.type)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// filter type, falls back to the original filter
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toFilter(type: Int): RCFilter{
        // This start value is what callers get for any type no constant carries.
        var filter : RCFilter = RCFilter.Original
        // The loop never stops early, so if two constants shared a type the later one would win.
        // An unknown type, e.g. 99, leaves Original.
        RCFilter.values().forEach{ it ->
            if (it.type == type) {
                filter = it
            }
        }
        return filter
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// 成品尺寸
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toImageSize(src: String) : RCImageSize{
        // The whole text must be a single JSON object matching RCImageSize's fields.
        return gson.value.fromJson<RCImageSize>(src, object : TypeToken<RCImageSize>(){}.type)
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
/////// 识别内容
////////////////////////////////////////////////////////////////////////////////////////////////////
    @TypeConverter
    fun toRecognizeResults(src: String): List<RecognizeResult>{
        // Gson's result is returned as the declared List<RecognizeResult>; the TypeToken supplies
        // the element type.
        return gson.value.fromJson(src, object : TypeToken<List<RecognizeResult>>(){}.type)
    }
}
