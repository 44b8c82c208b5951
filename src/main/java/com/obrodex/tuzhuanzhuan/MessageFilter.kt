/*
 * A predicate over two Named2 values, and AcceptAll matches every pair unconditionally.
 */
package com.obrodex.tuzhuanzhuan

interface MessageFilter {
    fun matches(what: Named2, from: Named2): Boolean

    object AcceptAll : MessageFilter {
        override fun matches(what: Named2, from: Named2): Boolean = true
    }
}
