package com.solnero.mediakits.fftools

/**
 * Stand-in for the maker's FFmpeg wrapper, whose engine is native code that cannot be had here. It runs no
 * command: each call reports its start and ends with a non-zero status, so callers keep their input as it was.
 */
object FFmpegCmd {
    interface OnCmdListener {
        fun onFfmpegHandlerBegin()
        fun onProgress(progress: Int, pts: Int)
        fun onFfmpegHandlerEnd(status: Int, msg: String?)
    }

    fun execute(commands: Array<String>, listener: OnCmdListener) {
        listener.onFfmpegHandlerBegin()
        listener.onFfmpegHandlerEnd(1, "ffmpeg is not available: " + commands.joinToString(" "))
    }
}
