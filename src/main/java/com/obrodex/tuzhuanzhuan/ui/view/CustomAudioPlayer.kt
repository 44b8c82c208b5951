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

    var playButton: AppCompatImageView? = null
    private var progressBar: CircleSeekBar? = null
    var voiceAnimation: LottieAnimationView? = null
    var isPlaying = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId() = R.layout.custom_audio_player

    override fun init(context: Context) {
        super.init(context)
        playButton = findViewById(R.id.start)
        progressBar = findViewById(R.id.bottom_progress)
        voiceAnimation = findViewById(R.id.voice_animation)
        // Max of 100 matches the percent values passed to onProgress and the progress * duration / 100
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
        voiceAnimation?.pauseAnimation()
        progressBar?.progress = 100
        updatePlayIcon(false)
        resetProgressAndTime()
    }

    override fun onPrepared() {
        // super.onPrepared is not called; state is set to 4 and mediaInterface started here, then the onStatePlaying override below
        // switches the icon to the playing state.
        this.state = 4
        mediaInterface.start()
        onStatePlaying()
    }

    override fun onStateError() {
        super.onStateError()
        updatePlayIcon(false)
        resetProgressAndTime()
    }

    override fun resetProgressAndTime() {
        super.resetProgressAndTime()
        progressBar?.progress = 0
    }

    override fun onProgress(percent: Int, duration: Long, currentDuration: Long) {
        super.onProgress(percent, duration, currentDuration)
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
            // Only user drags are handled; programmatic progress updates from onProgress fall through
            // untouched.
            when (state) {
                -1, 0 -> startVideo()
                in 3..6 -> {
                    val duration = getDuration()
                    // duration is a Long, so the product is computed in Long, e.g. progress 25 of
                    // 200000 gives 50000.
                    currentTimeTextView.text = TimeFormatUtils.formatTime(progress * duration / 100)
                }
            }
        }
    }

    /**
     * playButton!! throws if this runs before init has found R.id.start. isPlaying always mirrors the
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
            voiceAnimation?.playAnimation()
        } else {
            voiceAnimation?.pauseAnimation()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
