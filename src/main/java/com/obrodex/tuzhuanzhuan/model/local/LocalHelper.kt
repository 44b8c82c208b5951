/*
 * Holds shared helpers for timestamped names and date text, for copying a byte range of a file
 * into a temp file, and for running a chosen RCFilter over a bitmap with GPUImage. The four date
 * formatters are created lazily once and are then reused by every caller of this object.
 * copyRangeToTemp returns the read position where it stopped, so a caller can pass that value as
 * the next start offset and collect the pieces in one list it owns. applyFilter maps each filter
 * kind to a configured GPUImage filter and renders a new bitmap.
 */
package com.obrodex.tuzhuanzhuan.model.local

import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import com.obrodex.tuzhuanzhuan.BasicFilter
import com.obrodex.tuzhuanzhuan.FilterGroup
import com.obrodex.tuzhuanzhuan.FloatParamFilter
import com.obrodex.tuzhuanzhuan.PreviewModules
import com.obrodex.tuzhuanzhuan.StrengthFilter
import com.obrodex.tuzhuanzhuan.context
import com.obrodex.tuzhuanzhuan.FragmentUtils
import com.obrodex.tuzhuanzhuan.model.bean.RCFilter
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

object LocalHelper {

    /**
     * The leading underscore in the pattern separates the prefix from the timestamp, so a prefix
     * of "IMG" gives "IMG_", then the date digits, an underscore, the time digits, and then the
     * suffix.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("_yyyyMMdd_HHmmss", Locale.getDefault())
    }

    private val dateFormatTime by lazy {
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    }

    private val dayFormatTime by lazy {
        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    }

    /**
     * Unlike dateFormatTime, this pattern uses dashes and dots, so its output has no slashes or
     * colons.
     */
    val scanPDfDateFormatTime by lazy {
        SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.getDefault())
    }

    init {
        // WeChat and QQ download/image folders; the paths are built but not kept
        Environment.getExternalStorageDirectory().absolutePath + "/tencent/MicroMsg/Download"
        Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.tencent.mm/MicroMsg/Download"
        Environment.getExternalStorageDirectory().absolutePath + "/Tencent/MicroMsg"
        Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.tencent.mm/MicroMsg"
        Environment.getExternalStorageDirectory().absolutePath + "/tencent/QQfile_recv"
        Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"
        Environment.getExternalStorageDirectory().absolutePath + "/Tencent/MobileQQ"
        Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.tencent.mobileqq"
    }

    fun buildTimestampName(prefix: String = "", suffix: String = ""): String {
        return prefix + dateFormat.format(System.currentTimeMillis()) + suffix
    }

    fun formatDateTime(time: Long): String {
        return dateFormatTime.format(time)
    }

    fun formatDay(date: Long): String {
        return dayFormatTime.format(date)
    }

    /**
     * Both times are formatted to the day in the default time zone and the strings are compared,
     * so 23:59 and 00:01 of the next day give false.
     */
    fun isSameDay(today: Long, time: Long): Boolean {
        return formatDay(today) == formatDay(time)
    }

    /**
     * Reads in 1024-byte blocks and stops only once the file pointer passes endOffset, so up to
     * one extra block can be copied. For example, start 0 and end 1500 reads 0..1024 and then
     * 1024..2048, and returns 2048. On any failure it returns 0 and adds nothing to outPutFiles.
     */
    fun copyRangeToTemp(
        file: File,
        index: Int,
        startOffset: Long,
        endOffset: Long,
        outPutFiles: ArrayList<File>
    ): Long {
        var endPos = 0L
        var randomAccessFileSource: RandomAccessFile? = null
        var randomAccessFileWrite: RandomAccessFile? = null
        val fileType = file.name.split(".")
        // The type is the text after the last dot, so "a.tar.gz" gives "gz" and a name with no dot
        // gives the whole name.
        val type = fileType[fileType.size - 1]

        val tmpDir = File(FileUtils.getStorageRoot(), "temp")

        if (!tmpDir.exists()) {
            tmpDir.mkdirs()
        }

        // The same file name and index always map to the same temp path, so any older copy there
        // is deleted first.
        val tempFile = File(tmpDir, FragmentUtils.md5Hex(file.name) + index + "." + type)
        if (tempFile.exists()) {
            tempFile.delete()
        }
        val outPutPath = tempFile.absolutePath

        try {
            randomAccessFileSource = RandomAccessFile(file, "r")
            randomAccessFileWrite = RandomAccessFile(File(outPutPath), "rw")
            val bytes = ByteArray(1024)
            randomAccessFileSource.seek(startOffset)
            while (randomAccessFileSource.filePointer <= endOffset) {
                val length = randomAccessFileSource.read(bytes)
                if (length == -1) {
                    break
                }
                randomAccessFileWrite.write(bytes, 0, length)
            }
            // The file is added only after the copy loop ends without an exception.
            outPutFiles.add(File(outPutPath))
            endPos = randomAccessFileSource.filePointer
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                randomAccessFileSource?.close()
                randomAccessFileWrite?.close()
            } catch (e: Throwable) {
                Log.e("TAG", "getWrite: ", e)
            }
        }
        return endPos
    }

    fun applyFilter(
        filter: RCFilter,
        bitmap: Bitmap
    ): Bitmap {
        // Original hands back the same bitmap instance without any GPU work.
        if (filter == RCFilter.Original) return bitmap
        val mGPUImage = GPUImage(context)

        mGPUImage.setImage(bitmap)

        val imageFilter = when (filter) {
            RCFilter.Original -> {
                null
            }

            RCFilter.Saturation -> {
                BasicFilter()
            }

            RCFilter.Distortion -> {
                // Relies on the group's first two filters being brightness and then sharpen; any
                // other order throws ClassCastException.
                PreviewModules().apply {
                    val brightnessFilter = filters[0] as GPUImageBrightnessFilter
                    brightnessFilter.setBrightness(0.1f)
                    val sharpenFilter = filters[1] as GPUImageSharpenFilter
                    sharpenFilter.setSharpness(2.5f)
                }
            }

            RCFilter.AutoLevel -> {
                GPUImageBrightnessFilter(0.1f)
            }

            RCFilter.SketchFilter -> {
                FilterGroup().apply {
                    // filters[1] must be both a FloatParamFilter and a StrengthFilter. The value
                    // is stored and also pushed to its shader uniform. Sketch and toon differ only
                    // in this value, 0.7 against 0.25.
                    val mFilterA = filters[1] as FloatParamFilter
                    mFilterA.value = 0.7f
                    mFilterA.setFloatUniform(mFilterA.location, mFilterA.value)
                    val mFilterB = filters[1] as StrengthFilter
                    mFilterB.setStrength(1f)
                }
            }

            RCFilter.ToonFilter -> {
                FilterGroup().apply {
                    val mFilterA = filters[1] as FloatParamFilter
                    mFilterA.value = 0.25f
                    mFilterA.setFloatUniform(mFilterA.location, mFilterA.value)
                    val mFilterB = filters[1] as StrengthFilter
                    mFilterB.setStrength(1f)
                }
            }

            // Filters with no pass here leave the picture as it is, like Original.
            else -> return bitmap
        }

        // Original returned early, so a filter is always present here
        mGPUImage.setFilter(imageFilter!!)

        // Renders into a new bitmap and leaves the input bitmap unchanged.
        return mGPUImage.bitmapWithFilterApplied
    }

}
