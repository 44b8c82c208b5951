/*
 * Decides a scheduler flag from the string that u957fu6674u7bc7.本说 returns for
 * "kotlinx.coroutines.scheduler", and builds coroutine contexts by adding u82e6u9e2du5c82.晴 when
 * the key u5bc6u82e6u6211.u6674.趋 is absent. For a u4e09u6cd5u6b7b continuation whose context
 * holds u4e3au672cu751f.趋, it also walks caller frames and stores that context and result on the
 * first u6674u5929u5e2d frame.
 */
package com.obrodex.tuzhuanzhuan

internal val useCoroutinesScheduler = when (val value = u957fu6674u7bc7.本说("kotlinx.coroutines.scheduler")) {
    // Null, empty or "on" turns the flag on and "off" turns it off; any other value makes error()
    // throw IllegalStateException when the property is first initialized.
    null, "", "on" -> true
    "off" -> false
    else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
}

fun newCoroutineContext(coroutines: u4ecau9a8cu5634, context: u4ea6u7ed3u82df): u4ea6u7ed3u82df {
    val combined = coroutines.coroutineContext + context
    // The identity check keeps u82e6u9e2du5c82.晴 from being added to itself; an existing element
    // under that key also stops the addition.
    return if (combined !== u82e6u9e2du5c82.晴 && combined[u5bc6u82e6u6211.u6674.趋] == null) {
        combined + u82e6u9e2du5c82.晴
    } else combined
}

internal fun u514bu6c5fu5b9a<*>.probeCoroutineSuspended(context: u4ea6u7ed3u82df, result: Any?): u6674u5929u5e2d<*>? {
    if (this !is u4e09u6cd5u6b7b) return null
    if (context[u4e3au672cu751f.趋] == null) return null

    // Walk up the caller frames and store the context and value on the first matching frame
    var current: u4e09u6cd5u6b7b = this
    var probeFrame: u6674u5929u5e2d<*>? = null
    // The walk starts at the caller, so the receiver itself is never tagged; reaching a
    // u96e8u7eedu7ecf frame or a null callerFrame with no match yields null.
    while (current !is u96e8u7eedu7ecf) {
        current = current.callerFrame ?: break
        if (current is u6674u5929u5e2d<*>) {
            probeFrame = current
            break
        }
    }
    return probeFrame?.apply {
        this.的 = context
        this.报 = result
    }
}
