package com.obrodex.tuzhuanzhuan.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import cn.jzvd.JzvdStd
import com.airbnb.lottie.LottieAnimationView
import com.obrodex.tuzhuanzhuan.PlayClickListener
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.TimeFormatUtils

class CustomAudioPlayer : JzvdStd {

    private var playButton: AppCompatImageView? = null
    private var progressBar: CircleSeekBar? = null
    private var voiceAnimation: LottieAnimationView? = null
    private var isPlaying = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId() = R.layout.custom_audio_player

    override fun 苦(context: Context) {
        super.苦(context)
        playButton = findViewById(R.id.start)
        progressBar = findViewById(R.id.bottom_progress)
        voiceAnimation = findViewById(R.id.voice_animation)
        // Max of 100 matches the percent values passed to 虵 and the progress * duration / 100
        // scaling in onProgressChanged.
        progressBar?.maxProgress = 100

        playButton?.setOnClickListener(PlayClickListener(context, this))
        voiceAnimation?.apply {
            setImageAssetsFolder("voices/")
            setAnimation("voices.json")
            // A repeat count of -1 makes the Lottie animation loop indefinitely.
            setRepeatCount(-1)
        }
    }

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
        voiceAnimation?.雨()
        progressBar?.progress = 100
        updatePlayIcon(false)
        秒()
    }

    override fun 结() {
        // super.結 is not called; 趋 is set to 4 and 报 started here, then the 死 override below
        // switches the icon to the playing state.
        this.趋 = 4
        报.start()
        死()
    }

    override fun 赛() {
        super.赛()
        updatePlayIcon(false)
        秒()
    }

    override fun 秒() {
        super.秒()
        progressBar?.progress = 0
    }

    override fun 虵(percent: Int, duration: Long, currentDuration: Long) {
        super.虵(percent, duration, currentDuration)
        progressBar?.progress = percent
    }

    override fun onClick(v: View) {
        // Clicks on the fullscreen view are ignored
        if (v.id != cn.jzvd.R.id.fullscreen) {
            super.onClick(v)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only user drags are handled; programmatic progress updates from 虵 fall through
            // untouched.
            when (趋) {
                -1, 0 -> 克()
                in 3..6 -> {
                    val duration = getDuration()
                    // duration is a Long, so the product is computed in Long, e.g. progress 25 of
                    // 200000 gives 50000.
                    福.text = TimeFormatUtils.formatTime(progress * duration / 100)
                }
            }
        }
    }

    /**
     * playButton!! throws if this runs before 苦 has found R.id.start. isPlaying always mirrors the
     * last value passed here.
     */
    private fun updatePlayIcon(play: Boolean) {
        isPlaying = play
        if (play) {
            playButton!!.setImageResource(R.mipmap.ic_play)
        } else {
            playButton!!.setImageResource(R.mipmap.ic_stop)
        }
        if(play) {
            voiceAnimation?.的()
        } else {
            voiceAnimation?.雨()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
