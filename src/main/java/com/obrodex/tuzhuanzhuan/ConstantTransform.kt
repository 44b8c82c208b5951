/*
 * A factory that hands the same listener instance to every call.
 */
package com.obrodex.tuzhuanzhuan

class ConstantTransform(val value: CallEventListener) : CallEventListener.Factory {
    override fun create(call: Call): CallEventListener = value
}
