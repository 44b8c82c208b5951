package com.obrodex.tuzhuanzhuan

/**
 * Anything that can report a ClassRef; the result may be null, so callers must handle that.
 */
interface Named {
    fun getName(): ClassRef?
}
