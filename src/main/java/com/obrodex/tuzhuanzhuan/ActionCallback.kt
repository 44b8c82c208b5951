/*
 * Interface with eight callbacks, each taking no arguments and returning nothing.
 */
package com.obrodex.tuzhuanzhuan

interface ActionCallback{

    public fun  onShow()
    public fun  onHide()
    public fun  onReset()
    public fun  onSelect()
    public fun  onCancel()
    public fun  confirm()
    public fun  onRetry()
    public fun  onDismiss()
}
