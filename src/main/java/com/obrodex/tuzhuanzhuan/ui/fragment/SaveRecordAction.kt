/*
 * Wraps an optional callback; invoking it does nothing when the callback is null.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

class SaveRecordAction(
    private val call: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        call?.invoke()
    }
}
