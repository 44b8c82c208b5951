package com.obrodex.tuzhuanzhuan.model.bean

/**
 * Answer of api/v4/uploadpar. The callers destructure it as (task tag, task token, timestamp) and send the three
 * with every chunk to api/v4/uploadfile.
 */
data class RCUploadPointPar(
    var tasktag: String = "",
    var tasktoken: String = "",
    var timestamp: Int = 0,
) : RCApiData()
