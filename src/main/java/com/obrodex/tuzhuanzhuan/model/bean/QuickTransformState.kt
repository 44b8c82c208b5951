/*
 * A source-only StringDef that limits annotated Strings to three state constants written in
 * Chinese text. Values must match these literals exactly, and only lint checks them.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    QuickTransformState.selectFile,
    QuickTransformState.beingTransform,
    QuickTransformState.transformResult
)
internal annotation class QuickTransformState {
    companion object {
        const val selectFile = "选择文件"
        const val beingTransform = "转换中"
        const val transformResult = "转换结果"
    }
}
