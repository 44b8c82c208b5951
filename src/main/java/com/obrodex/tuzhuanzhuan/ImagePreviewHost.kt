package com.obrodex.tuzhuanzhuan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.obrodex.album.AlbumHelper
import com.obrodex.album.bean.MediaItem
import com.obrodex.frame.base.BetterBaseFragment

/**
 * The album's picture preview (started by ImageListFragment): shows the picture at "position" of the album list,
 * lets it be checked or unchecked (at most "maxnum"), and hands the checked list back as "checkImageList".
 */
class ImagePreviewHost : BetterBaseFragment() {
    val imageList = ArrayList<MediaItem>()
    var checked = ArrayList<MediaItem>()
    var position = 0
    var maxCount = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        imageList.addAll(AlbumHelper.mediaItems ?: emptyList())
        checked = args.getParcelableArrayList("checkImageList") ?: ArrayList()
        position = args.getInt("position")
        maxCount = args.getInt("maxnum", 1)
        val item = imageList.getOrNull(position)
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        val check = CheckBox(inflater.context)
        check.isChecked = item != null && checked.contains(item)
        check.setOnCheckedChangeListener { box, on ->
            if (item == null) return@setOnCheckedChangeListener
            if (!on) checked.remove(item)
            else if (checked.size < maxCount) checked.add(item) else box.isChecked = false
            returnChecked()
        }
        root.addView(check)
        val image = ImageView(inflater.context)
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (item != null) Glide.with(image).load(item.uri ?: item.path).fitCenter().into(image)
        returnChecked()
        return root
    }

    private fun returnChecked() {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("checkImageList", checked))
    }
}
