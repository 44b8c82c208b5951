/*
 * Shares one java.util.logging Logger named okio.Okio, obtained once when the object initializes.
 */
package com.obrodex.tuzhuanzhuan

import java.util.logging.Logger

object OkioLogger {
    @JvmField
    val LOGGER: Logger = Logger.getLogger("okio.Okio")
}
