/*
 * Turns a correction error code into a message. Code 400001 gets a fixed string; any other code
 * uses the inherited message, or the generic retry resource when that message is null or empty.
 */
package com.obrodex.tuzhuanzhuan.model.ex

import com.obrodex.tuzhuanzhuan.R
import android.text.TextUtils
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.FragmentUtils

class CorrectionException(errorCode: Int) : AppException(errorCode) {

    override val message: String?
        get() {
            when (errorCode) {
                400001 -> {
                    return "识别内容为空"
                }
            }
            val msg = super.message
            return if (TextUtils.isEmpty(msg)) {
                FragmentUtils.context.resources.getString(R.string.request_failed_try_again)
            } else {
                msg
            }
        }
}
