package com.obrodex.tuzhuanzhuan.model.bean

/** Body of api/v4/taskaddpar that merges several result files into one document. */
class RCMergeWordBody(val tasktype: String, val fileinfo: List<RCFileInfoBean>) : RCBaseRequestBean()
