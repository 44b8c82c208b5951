/*
 * Suspending keyword search that returns matching file beans, or null.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCFileBean

interface FileSearcher {
    suspend fun search(keyword: String): ArrayList<RCFileBean>?
}
