/*
 * Wraps a function so it can be passed on and invoked later unchanged.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment

internal class ExitRunAction(
    private val action: Function0<Unit>
) : Function0<Unit> {
    override fun invoke(): Unit {
        action.invoke()
        return Unit
    }
}
