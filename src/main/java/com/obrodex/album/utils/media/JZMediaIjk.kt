/*
 * Drives an IjkMediaPlayer for a Jzvd view. prepare() tears down any previous player, starts a
 * dedicated HandlerThread and builds the new player on it, and the player's callbacks are
 * re-posted through a handler on the thread that called prepare() so jzvd hears them there. start,
 * pause, seekTo, setVolume and setSpeed are posted to the media thread, while position, duration,
 * isPlaying and setSurface touch the player from the caller's thread. SAVED_SURFACE keeps the
 * texture across prepare() and re-attaches it when the texture view returns, and release() lets
 * the media thread release the old player and quit.
 */
package com.obrodex.album.utils.media

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.obrodex.tuzhuanzhuan.BufferProgressRunnable
import com.obrodex.tuzhuanzhuan.IjkVideoSizeRunnable
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * The album's video engine for Jzvd players, on IjkMediaPlayer: the player runs on its own thread and reports
 * back to [jzvd] on the main thread.
 */
class JZMediaIjk(jzvd: Jzvd) : JZMediaInterface(jzvd) {
    /**
     * Null until the media thread builds it and again after release(), so commands posted with ?.
     * do nothing in between.
     */
    private var player: IjkMediaPlayer? = null

    override fun prepare() {
        // Captured before release(), which clears SAVED_SURFACE, so the new player can draw on the
        // same texture.
        val surface = SAVED_SURFACE
        release()
        SAVED_SURFACE = surface
        mMediaHandlerThread = HandlerThread("JZVD").also { it.start() }
        mMediaHandler = Handler(mMediaHandlerThread.looper)
        // Handler() binds to the calling thread's looper, which is where jzvd's callbacks run.
        handler = Handler()
        mMediaHandler.post {
            // Drops the task if release() cleared mMediaHandlerThread or a later prepare()
            // replaced it before this task ran.
            if (Thread.currentThread() !== mMediaHandlerThread) return@post
            val p = IjkMediaPlayer()
            player = p
            p.setOnPreparedListener { handler.post { jzvd.onPrepared() } }
            p.setOnCompletionListener { handler.post { jzvd.onCompletion() } }
            p.setOnBufferingUpdateListener { _, percent -> handler.post(BufferProgressRunnable(this, percent)) }
            p.setOnVideoSizeChangedListener { _, _, _ -> handler.post(IjkVideoSizeRunnable(this, p)) }
            // Returning true reports the error as handled by this listener.
            p.setOnErrorListener { _, what, extra -> handler.post { jzvd.onError(what, extra) }; true }
            p.setOnInfoListener { _, what, extra -> handler.post { jzvd.onInfo(what, extra) }; false }
            try {
                p.setDataSource(jzvd.jzDataSource.currentUrl.toString())
                // With no saved texture the player prepares without an output surface.
                SAVED_SURFACE?.let { p.setSurface(Surface(it)) }
                p.prepareAsync()
            } catch (e: Exception) {
                // A failure in setDataSource, setSurface or prepareAsync reaches jzvd as
                // MEDIA_ERROR_UNKNOWN with extra 0.
                handler.post { jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0) }
            }
        }
    }

    override fun start() { mMediaHandler?.post { player?.start() } }

    override fun pause() { mMediaHandler?.post { player?.pause() } }

    /**
     * Read directly on the caller's thread, so it is false before the media thread has built the
     * player.
     */
    override fun isPlaying() = player?.isPlaying ?: false

    override fun seekTo(time: Long) { mMediaHandler?.post { player?.seekTo(time.toInt()) } }

    override fun release() {
        val p = player
        // With no media thread (never prepared, or already released) nothing is torn down.
        val thread = mMediaHandlerThread ?: return
        player = null
        SAVED_SURFACE = null
        mMediaHandlerThread = null
        // Uses the local copies because the fields are already cleared, and runs after any tasks
        // still queued on that thread.
        mMediaHandler.post {
            p?.release()
            thread.quit()
        }
    }

    override fun getCurrentPosition() = player?.currentPosition?.toLong() ?: 0L

    override fun getDuration() = player?.duration?.toLong() ?: 0L

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mMediaHandler?.post { player?.setVolume(leftVolume, rightVolume) }
    }

    override fun setSpeed(speed: Float) {
        mMediaHandler?.post { player?.let { it.playbackParams = it.playbackParams.setSpeed(speed) } }
    }

    override fun setSurface(surface: Surface?) {
        player?.setSurface(surface)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // For the first texture, keep it and prepare. For a later one (the view was recreated),
        // put the saved texture back so playback stays on it.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface
            prepare()
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning false keeps the TextureView from releasing the texture, so SAVED_SURFACE stays
     * usable.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
