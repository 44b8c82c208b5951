/*
 * Reads resultStatus, result and memo from a raw string map into properties.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import android.text.TextUtils

class RCPayResult(rawResult: Map<String, String>) {
    /**
     * @return the resultStatus
     */
    var resultStatus: String
    /**
     * @return the result
     */
    var result: String
    /**
     * @return the memo
     */
    var memo: String

    init {
        resultStatus = ""
        result = ""
        memo = ""
        // Any other keys are ignored. A missing key or a null value leaves that property as "", so
        // a map holding only memo gives an empty resultStatus.
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult[key] ?: ""
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult[key] ?: ""
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult[key] ?: ""
            }
        }
    }
}
