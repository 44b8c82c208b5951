/*
 * Builds a user-facing message for a failed request. The constructor turns the request path and
 * status code into a resource key. The message getter then tries a string resource with that key
 * first, then the server's text, and finally a generic retry string.
 */
package com.obrodex.tuzhuanzhuan.model.ex

import com.obrodex.tuzhuanzhuan.R
import android.text.TextUtils
import com.obrodex.frame.exception.AppException
import com.obrodex.tuzhuanzhuan.FragmentUtils

class ApiException(requestUrl: String, code: Int, msg: String) : AppException(code) {

    override val message: String
        get() {
            // A string resource named after the request path and code overrides the server message
            val resId = FragmentUtils.context.resources.getIdentifier(key, "string", FragmentUtils.context.packageName)
            // getIdentifier returns 0 when no string resource has this key, so 0 means there is no
            // local override.
            return if (resId == 0) {
                if (TextUtils.isEmpty(this.msg)) {
                    FragmentUtils.context.resources.getString(R.string.request_failed_try_again)
                } else {
                    this.msg
                }
            } else {
                FragmentUtils.context.resources.getString(resId)
            }
        }

    private val code : Int
    private val msg: String
    private var key: String

    init {
        this.code = code
        this.msg = msg
        // Every slash becomes an underscore and the code is appended, e.g. requestUrl
        // "api/ocr/upload" with code 500 gives the key "api_ocr_upload_500".
        this.key = requestUrl.replace("/", "_") + "_" + this.code
    }

}
