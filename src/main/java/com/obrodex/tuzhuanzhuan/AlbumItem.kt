/*
 * Binds one album row in a media picker list: it loads the album cover, shows the album name and a
 * formatted item count, and shows a marker only on the selected row.
 */
package com.obrodex.tuzhuanzhuan

import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.obrodex.album.MediaOptions
import com.obrodex.album.bean.Album

class AlbumItem(val mediaOptions: MediaOptions) : BaseBindingAdapter<Any, ViewDataBinding>(com.obrodex.album.R.layout.album_vm) {

    /**
     * Compared with each bound position, and setting it does not rebind any rows by itself.
     */
    var selectedPosition: Int = 0

    override fun onBind(binding: ViewDataBinding, data: Any, position: Int, viewType: Int) {
        with(binding as ActionBarBinding) {
            data as Album
            Glide.with(avatarView).asBitmap().load(data.coverUri).into(avatarView)
            subtitleView.text = data.name
            titleView.text = String.format(
                context!!.getString(
                    if (mediaOptions.mediaType == 1) {
                        com.obrodex.album.R.string.album_video_num
                    } else {
                        com.obrodex.album.R.string.album_image_num
                    }
                ),
                data.count
            )
            iconView.visibility = if (selectedPosition == position) View.VISIBLE else View.INVISIBLE
        }
    }
}
