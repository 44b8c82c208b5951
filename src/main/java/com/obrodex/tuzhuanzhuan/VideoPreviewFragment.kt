/*
 * Plays one video from a MediaItem passed in the arguments under the key "mediaItem".
 * readArguments stores the item. initView shows its path as the title, loads a poster with Glide
 * and starts the Jzvd player on the IJK engine. The back view finishes the activity, and a back
 * press is left to the player first.
 */
package com.obrodex.tuzhuanzhuan

import com.bumptech.glide.Glide
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import cn.jzvd.Jzvd
import com.obrodex.album.bean.MediaItem
import com.obrodex.album.utils.media.JZMediaIjk

class VideoPreviewFragment : BaseBindingFragment<ViewDataBinding>() {

    @JvmField
    var mediaItem: MediaItem? = null

    override fun getLayoutId(): Int {
        return com.obrodex.album.R.layout.fragment_video_preview
    }


    override fun getStatusBarMode(): Int {
        return -1
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player on pause, so playback does not continue while the fragment is
        // not in front.
        Jzvd.releaseAllVideos()
    }

    override fun onViewClick(view: View) {
        // The binding is cast to VideoPreviewBinding, and this only works when the layout produces
        // that binding type.
        if (view == (binding as VideoPreviewBinding).back) {
            requireActivity().finish()
        }
    }

    override fun readArguments(args: Bundle) {
        mediaItem = args.getParcelable("mediaItem")
    }

    /**
     * Back is consumed only when Jzvd.backPress() returns true; otherwise default handling applies.
     */
    override fun handleBackPressed(): Boolean {
        return if (Jzvd.backPress()) {
            true
        } else false
    }

    /**
     * Binding happens only when a media item was passed; the title, thumbnail and player all take
     * its path.
     */
    override fun initView(dataBinding: ViewDataBinding) {
        dataBinding as VideoPreviewBinding
        mediaItem?.let {
            dataBinding.title.text = it.path
            dataBinding.fragment = this
            Glide.with(dataBinding.player.posterImageView).load(it.path).centerCrop().into(dataBinding.player.posterImageView)
            dataBinding.player.setUp(it.path, "", 0, JZMediaIjk::class.java)
            // Simulates a tap on the start button, so playback begins without the user pressing
            // play.
            dataBinding.player.startButton.performClick()
        }
    }


}
