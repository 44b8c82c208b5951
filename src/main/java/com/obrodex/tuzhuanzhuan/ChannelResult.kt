/*
 * Models failure results. Failed is a plain marker shared through FAILED, while Closed carries an
 * optional cause and compares equal by that cause alone.
 */
package com.obrodex.tuzhuanzhuan

class ChannelResult<out T>  {

    open class Failed{
        override fun toString(): String = "Failed"  }
    class Closed(@JvmField val cause: Throwable?): Failed() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0, so two Closed(null) instances are equal and share a hash.
         */
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String = "Closed(" + cause + ')'
    }
    companion object {
        @JvmField
        val FAILED: Failed = Failed()
    }

}
