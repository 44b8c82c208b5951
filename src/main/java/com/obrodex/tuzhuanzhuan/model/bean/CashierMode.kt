/*
 * Defines an int annotation whose allowed values are the four constants 1 to 4.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import androidx.annotation.IntDef

@IntDef(
    CashierMode.normal,
    CashierMode.blueForever,
    CashierMode.twoYear,
    CashierMode.newUser
)
/**
 * With source retention the check happens only when the code is compiled, and at runtime these are
 * plain ints.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CashierMode {
    companion object {
        const val normal = 1

        const val blueForever = 2

        const val twoYear = 3

        const val newUser = 4
    }
}
