package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.View
import cn.jzvd.Jzvd

/**
 * Play button of the custom jzvd players (audio and video): hands the tap on to the player's own
 * start handling, which starts, pauses or resumes by the player's state.
 */
class PlayClickListener(val context: Context, private val player: Jzvd) : View.OnClickListener {
    override fun onClick(v: View) {
        player.onClick(player.startButton)
    }
}
