/*
 * Models the outcome of an access check; only GrantedResult reports granted as true, while
 * DeniedResult and ErrorResult report false.
 */
package com.obrodex.tuzhuanzhuan

sealed class AccessResult(val granted: Boolean) {
    class GrantedResult : AccessResult(true) {
        companion object {
            val GRANTED = GrantedResult()
        }
    }

    class DeniedResult : AccessResult(false) {
        companion object {
            val DENIED = DeniedResult()
        }
    }

    class ErrorResult(error: String) : AccessResult(false)
}
