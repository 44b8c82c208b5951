package com.obrodex.tuzhuanzhuan

import android.content.Context
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import java.io.File

/** Opens a file by its path in an app that can show it. */
object FileOpener {
    fun open(context: Context, path: String) = FileUtils.instance.openFile(context, File(path))
}
