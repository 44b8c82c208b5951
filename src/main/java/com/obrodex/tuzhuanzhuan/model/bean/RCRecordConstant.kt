package com.obrodex.tuzhuanzhuan.model.bean

/**
 * @Description 存放临时数据的地方
 */
object RCRecordConstant {
    // 选择的排列方式：true竖版 false横版
    var IS_VERTICAL_WORDS = false

    // 当前的父级 id
    var CURRENT_PARENT_ID = ""
}
