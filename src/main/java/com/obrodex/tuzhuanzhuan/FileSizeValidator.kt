/*
 * Checks a file against size limits and returns OverSizeOptions holding a string resource id when
 * a limit is exceeded, or null otherwise. Audio is checked first by byte size and then by a
 * duration estimated from its bitrate. Other files get a byte limit chosen by tool type and VIP
 * status.
 */
package com.obrodex.tuzhuanzhuan

import android.media.MediaMetadataRetriever
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File

object FileSizeValidator {
    fun checkFileSize(path: String, toolsType: RCOcrType?): OverSizeOptions {
        val file = File(path)
        if (FileUtils.isAudio(path)) {
            // 200 MiB is 209,715,200 bytes, and larger audio returns before any metadata is read.
            if (file.length() > 200 * 1024 * 1024) {
                return OverSizeOptions(R.string.file_oversize_tip_max_200mb)
            }
            var duration = 0L
            var bitRate: Long = 0
            //实例化MediaMetadataRetriever对象
            val retriever = MediaMetadataRetriever()
            try {
                //设置数据源
                retriever.setDataSource(file.absolutePath)
                //获取比特率，为字符串类型，单位为bit/s
                val bitRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                // Duration in seconds is bits divided by bit/s, so 90,000,000 bytes at 128,000
                // bit/s gives 720,000,000 / 128,000 = 5,625 s. A missing bitrate leaves 0, the
                // division throws, the catch logs it, and duration stays 0, so the duration check
                // passes.
                bitRate = if (bitRateStr == null) 0 else bitRateStr.toLong()
                //根据文件大小和比特率计算时长，单位为秒
                duration =
                    file.length() * 8 / bitRate
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs in finally so the retriever is freed when reading fails too.
                retriever.release()
            }
            // The limit is 10,800 seconds, which is three hours.
            if (duration > 3 * 60 * 60) {
                return OverSizeOptions(R.string.file_audio_oversize_tip_max_90_minute)
            }
        } else {
            // A null toolsType falls through to the else branch.
            when (toolsType) {
                RCOcrType.PdfSplit, RCOcrType.PdfMerge, RCOcrType.PdfExtractImage, RCOcrType.PdfDecryption,
                RCOcrType.PdfEncrypt, RCOcrType.Pdf2Image -> {
                    if (file.length() > 100 * 1024 * 1024) {
                        return OverSizeOptions(R.string.file_oversize_tip_max_100mb)
                    }
                }
                else -> {
                    if (AppPreferences.userInfo.isVip()) {
                        if (file.length() > 50 * 1024 * 1024) {
                            return OverSizeOptions(R.string.image_oversize_tip_max_50mb)
                        }
                    } else {
                        if (file.length() > 20 * 1024 * 1024) {
                            return OverSizeOptions(R.string.image_oversize_tip_max_20mb)
                        }
                    }
                }
            }
        }
        return OverSizeOptions()
    }

    data class OverSizeOptions(val errMsg: Int? = null)
}
