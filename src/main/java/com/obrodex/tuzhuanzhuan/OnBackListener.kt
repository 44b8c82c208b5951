/*
 * Three callbacks, each taking no arguments and returning nothing; the implementer defines their
 * effect.
 */
package com.obrodex.tuzhuanzhuan

interface OnBackListener {

    fun onBack()

    fun onExit()

    fun onClose()
}
