/*
 * Frames form a chain through callerFrame, which is nullable so the chain can end.
 */
package com.obrodex.tuzhuanzhuan

interface StackFrame {
    val callerFrame: StackFrame?
}
