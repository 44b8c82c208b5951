/*
 * Holds a callback together with a delay in milliseconds that defaults to zero.
 */
package com.obrodex.tuzhuanzhuan

class PendingAction(val action: () -> Unit) {
    var delayMillis: Long = 0
}
