package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.data.FunctionType

/**
 * A saved picture: one row of the `image` table of data/local/AppDatabase ("Watermark.db"), written
 * by [ImageRecordDao]. [extension] is stored in the `type` column, [functionType] (by ordinal) in
 * `taskType`.
 */
class ImageRecord {
    var id: Long = 0
    var name: String? = null
    var path: String? = null
    var extension: String? = null
    var size: Long? = null
    var lastModified: Long? = null
    var width: Int = 0
    var height: Int = 0
    var functionType: FunctionType? = null
}
