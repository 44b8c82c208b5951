/*
 * Immutable flags for how a dialog shows its buttons and content, with nested styles; the
 * companion holds shared presets.
 */
package com.obrodex.tuzhuanzhuan

class DialogStyle(
    val closeBtn: Boolean =true,
    val borderBtn: Boolean = true,
    val hideConfirm: Boolean = false,
    val hideCancel: Boolean = false,
    val showContent: Boolean = false,
    val contentStyle: DialogStyle? = null,
    val enabled: Boolean = true,
    val confirmStyle: DialogStyle? = contentStyle,
    val cancelStyle: DialogStyle? = contentStyle,
    val onTopOfContent: Boolean = false
) {

    companion object {
        @JvmField
        val DEFAULT: DialogStyle = DialogStyle()

        @JvmField
        val RED: DialogStyle = DialogStyle(onTopOfContent = true)

        /**
         * URL reads DEFAULT, so DEFAULT must stay declared above it; confirmStyle and cancelStyle
         * here also default to that contentStyle.
         */
        @JvmField
        val URL: DialogStyle = DialogStyle(closeBtn = false, borderBtn = false, contentStyle = DEFAULT)
    }
}
