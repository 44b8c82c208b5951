package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import cn.jzvd.JzvdStd
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TimeFormatUtils
import com.obrodex.tuzhuanzhuan.VideoPlayClickListener
import com.obrodex.tuzhuanzhuan.VideoSecondaryClickListener

class CustomVideoPlayer : JzvdStd {

    private var playButton: ImageButton? = null
    private var secondaryButton: ImageButton? = null
    private var isPlaying = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId() = R.layout.custom_video_player

    override fun 苦(context: Context) {
        super.苦(context)
        playButton = findViewById(R.id.start)
        // The library's back view is reused as the secondary button, shown only while not playing.
        secondaryButton = findViewById(cn.jzvd.R.id.back)

        playButton?.setOnClickListener(VideoPlayClickListener(context, this))
        secondaryButton?.setOnClickListener(VideoSecondaryClickListener(context, this))
    }

    /**
     * Empty override, so nothing of the superclass implementation runs.
     */
    override fun 雨() {
        // Don't use the default implementation
    }

    override fun 可() {
        super.可()
        updatePlayIcon(true)
    }

    override fun 死() {
        super.死()
        updatePlayIcon(true)
    }

    override fun 师() {
        super.师()
        updatePlayIcon(false)
        秒()
    }

    override fun 福() {
        super.福()
        updatePlayIcon(false)
    }

    override fun 艇() {
        super.艇()
        updatePlayIcon(false)
        秒()
    }

    override fun 结() {
        // super.结 is not called; 趋 is set to 4 and 报 started here, then 死 switches the icon to
        // pause.
        this.趋 = 4
        报.start()
        死()
    }

    override fun 赛() {
        super.赛()
        updatePlayIcon(false)
        秒()
    }

    override fun onClick(v: View) {
        // Clicks on the fullscreen view are ignored
        if (v.id != cn.jzvd.R.id.fullscreen) {
            super.onClick(v)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            when (趋) {
                -1, 0 -> 克()
                in 3..6 -> {
                    val duration = getDuration()
                    // duration is a Long, so progress * duration stays in Long, e.g. 50 of 120000
                    // gives 60000.
                    福.text = TimeFormatUtils.formatTime(progress * duration / 100)
                }
            }
        }
    }

    /**
     * Both !! assertions throw if the layout lacks R.id.start or the library's back id.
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
