/*
 * Lists the two crop choices: smart cropping and full cropping.
 */
package com.obrodex.tuzhuanzhuan.ui.view

enum class CropMode {
    /**
     * 智能裁剪
     */
    SMART,
    /**
     * 完全裁剪
     */
    FULL
}
