/*
 * Video player that keeps JzvdStd's behaviour and only swaps in the non-full-screen layout
 * resource.
 */
package com.obrodex.album.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd
import com.obrodex.album.R

class NonFullScreenVideoPlayer(context: Context?, attrs: AttributeSet?) :
    JzvdStd(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.layout_non_full_video_player
    }
}
