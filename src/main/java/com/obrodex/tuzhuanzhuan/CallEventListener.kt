package com.obrodex.tuzhuanzhuan

import java.io.IOException

/**
 * Receives connection and failure callbacks of a [call][Call]. Every callback does nothing
 * by default.
 */
abstract class CallEventListener {
    /**
     * Each callback is a no-op, so subclasses override only what they need.
     */
    open fun connectStart(call: Call, connection: ProtocolProvider) {}

    open fun requestFailed(call: Call, ioe: IOException) {

    }

    open fun responseFailed(call: Call, ioe: IOException) {

    }

    /**
     * Creates instances of [CallEventListener], one for each `call`.
     */
    fun interface Factory {
        /**
         * Called once per call, so listeners can keep per-call state.
         */
        fun create(call: Call): CallEventListener
    }

    companion object {

        @JvmField
        val NONE: CallEventListener = object : CallEventListener() {}
    }
}
