/*
 * Runs an FFmpeg command and reports the outcome through the caller's BooleanRef, which the end
 * callback sets to true only for exit code 0. Begin and progress events are ignored.
 */
package com.obrodex.tuzhuanzhuan.model.repository.impl

import com.solnero.mediakits.fftools.FFmpegCmd
import kotlin.jvm.internal.Ref

internal fun quickTransform7(
    cmd: Array<String>,
    success: Ref.BooleanRef
) {
    FFmpegCmd.execute(cmd, object : FFmpegCmd.OnCmdListener {
        override fun onFfmpegHandlerBegin() {
        }

        override fun onProgress(progress: Int, maxProgress: Int) {
        }

        override fun onFfmpegHandlerEnd(code: Int, title: String?) {
            success.element = code == 0
        }

    })
}
