package com.obrodex.tuzhuanzhuan

/**
 * The file last received from another app (SaveReceiveActivity), kept for the screens that open
 * it after the start.
 */
object GlobalHolder {
    var instance: SavedFileInfo? = null
}

/** A received file's path in the imports folder, and its password ("" for none). */
data class SavedFileInfo(val path: String, val password: String)
