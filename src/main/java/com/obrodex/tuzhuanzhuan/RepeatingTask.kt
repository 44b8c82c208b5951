/*
 * Task whose getDelay runs the stored action on every call and then returns -1.
 */
package com.obrodex.tuzhuanzhuan

class RepeatingTask internal constructor(
    private val action: () -> Unit,
    name: String,
    overwrite: Boolean,
    tag: String,
    silent: Boolean
) : BaseTask(tag, silent) {

    override fun getDelay(): Long {
        action()
        return -1L
    }
}
