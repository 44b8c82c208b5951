/*
 * A JzvdStd video player on a custom layout that does its own icon handling. Each state callback
 * calls updatePlayIcon, which sets isPlaying, swaps the play/pause image on the start button, and
 * shows the back button only when not playing. Both buttons are wired to PlayClickListener in
 * init, which has to run before any state callback because updatePlayIcon dereferences them with
 * !!. onPrepared skips the base class and starts playback itself, and seekbar drags only update
 * the time text.
 */
package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import cn.jzvd.JzvdStd
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TimeFormatUtils
import com.obrodex.tuzhuanzhuan.PlayClickListener

class CustomVideoPlayer : JzvdStd {

    var playButton: ImageButton? = null
    private var secondaryButton: ImageButton? = null
    var isPlaying = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId() = R.layout.custom_video_player

    override fun init(context: Context) {
        super.init(context)
        playButton = findViewById(R.id.start)
        secondaryButton = findViewById(cn.jzvd.R.id.back)

        playButton?.setOnClickListener(PlayClickListener(context, this))
        secondaryButton?.setOnClickListener(PlayClickListener(context, this))
    }

    /**
     * Left empty so the library does not overwrite the icons set by updatePlayIcon.
     */
    override fun updateStartImage() {
        // Don't use the default implementation
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        updatePlayIcon(true)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        updatePlayIcon(true)
    }

    override fun onStateNormal() {
        super.onStateNormal()
        updatePlayIcon(false)
        resetProgressAndTime()
    }

    override fun onStatePause() {
        super.onStatePause()
        updatePlayIcon(false)
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        updatePlayIcon(false)
        resetProgressAndTime()
    }

    override fun onPrepared() {
        // super.onPrepared is not called; state is set to 4 and mediaInterface started here, then onStatePlaying switches the icon to
        // pause.
        this.state = 4
        mediaInterface.start()
        onStatePlaying()
    }

    override fun onStateError() {
        super.onStateError()
        updatePlayIcon(false)
        resetProgressAndTime()
    }

    override fun onClick(v: View) {
        // Clicks on the fullscreen view are ignored
        if (v.id != cn.jzvd.R.id.fullscreen) {
            super.onClick(v)
        }
    }

    /**
     * A drag in state -1 or 0 starts playback. In states 3 to 6, the percent progress is scaled to
     * a time: for example, 25 with a duration of 200000 shows the formatted value of 50000.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            when (state) {
                -1, 0 -> startVideo()
                in 3..6 -> {
                    val duration = getDuration()
                    currentTimeTextView.text = TimeFormatUtils.formatTime(progress * duration / 100)
                }
            }
        }
    }

    /**
     * Called from the state callbacks and from onPrepared, so isPlaying matches the icon last
     * shown.
     */
    private fun updatePlayIcon(play: Boolean) {
        isPlaying = play
        if (play) {
            playButton!!.setImageResource(R.mipmap.ic_video_pause)
            secondaryButton!!.visibility = GONE
        } else {
            playButton!!.setImageResource(R.mipmap.ic_video_play)
            secondaryButton!!.visibility = VISIBLE
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
