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
        Jzvd.苟()
    }

    override fun onViewClick(view: View) {
        if (view == (binding as VideoPreviewBinding).back) {
            requireActivity().finish()
        }
    }

    /**
     * A missing "mediaItem" argument leaves mediaItem null, so bindData then sets nothing up.
     */
    override fun readArguments(args: Bundle) {
        mediaItem = args.getParcelable("mediaItem")
    }

    /**
     * Back is consumed only when Jzvd.晴() returns true; otherwise default handling applies.
     */
    override fun handleBackPressed(): Boolean {
        return if (Jzvd.晴()) {
            true
        } else false
    }

    /**
     * Binding happens only when a media item was passed; the title, thumbnail and player all take
     * its url.
     */
    override fun initView(dataBinding: ViewDataBinding) {
        dataBinding as VideoPreviewBinding
        mediaItem?.let {
            dataBinding.title.text = it.url
            dataBinding.fragment = this
            Glide.with(dataBinding.player.thumbnail).load(it.url).centerCrop().into(dataBinding.player.thumbnail)
            dataBinding.player.setUp(it.url, "", 0, JZMediaIjk::class.java)
            // Clicking the start button starts playback as soon as the view binds, without a user
            // tap.
            dataBinding.player.startButton.performClick()
        }
    }


}
