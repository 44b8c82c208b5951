/*
 * Turns an OCR error code into display text. A fixed table of codes gives literal strings. Codes
 * not in the table use the inherited message, or the generic retry resource when that message is
 * null or empty.
 */
package com.obrodex.tuzhuanzhuan.model.ex

import com.obrodex.tuzhuanzhuan.R
import android.text.TextUtils
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.FragmentUtils

class OcrException(errorCode: Int) : AppException(errorCode) {

    override val message: String?
        get() {
            // Cases are matched by value, so their order does not matter; 20019, listed after
            // 20022, still matches.
            when (errorCode) {
                20005 -> return "文件名重复"
                20006 -> return "文件夹名重复"
                20007 -> return "文件下载失败"
                20008 -> return "图片尺寸太小"
                20009 -> return "文件大小超出限制(50M)"
                20010 -> return "文件大小超出限制(20M)"
                20011 -> return "图片尺寸超过限制"
                20012 -> return "转换失败"
                20013 -> return "识别内容为空"
                20014 -> return "提取视频声音失败"
                20015 -> return "暂不支持大于200M的音频"
                20016 -> return "图片压缩失败"
                20017 -> return "图片修改尺寸失败"
                20018 -> return "参数错误"
                20020 -> return "获取证件照失败"
                20021 -> return "照片尺寸过小,不支持修复"
                20022 -> return "不支持的照片尺寸"
                20019 -> return "不支持的图片尺寸"
                20023 -> return "PDF文件不包含图片"
                20024 -> return "提取PDF页失败"
                20025 -> return "PDF合并失败"
            }
            // The six-digit code 200122 has its own block, but it behaves the same as one more
            // case in the first when.
            when (errorCode) {
                200122 -> return "密码错误"
            }
            // Only codes absent from both blocks reach this point.
            val msg = super.message
            return if (TextUtils.isEmpty(msg)) {
                FragmentUtils.context.resources.getString(R.string.request_failed_try_again)
            } else {
                msg
            }
        }
}
