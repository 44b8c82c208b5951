package com.obrodex.tuzhuanzhuan.model.bean

/**
 * 图像识别 (api/v4/sub/upload/image/recognition) 的返回: 识别出的物体, 可能为空。
 */
data class RecognizeResponse(var data: List<RecognizeResult> = arrayListOf()) : RCApiData()
