/*
 * Holds a share target type together with the file path to share.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class RCShareBean(
        var type: com.obrodex.tuzhuanzhuan.model.bean.RCShareType,
        var path: String
)
