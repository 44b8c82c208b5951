package com.obrodex.tuzhuanzhuan

/** One crop of a record in the old file store: the file it belongs to, its page index, the cropped picture and the picture it was cut from. */
class CropRecord(
    var fileId: Int = 0,
    var index: Int = 0,
    var path: String = "",
    var initPath: String = "",
)
