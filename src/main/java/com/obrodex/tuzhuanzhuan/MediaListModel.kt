package com.obrodex.tuzhuanzhuan

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.fenvalix.adapter.BaseViewHolder
import com.obrodex.album.R
import com.obrodex.album.bean.MediaItem

/**
 * The album grid: the pictures found and those checked (at most maxNum); checkedCount follows the number checked.
 * A tap on a picture goes to onItemClick, a tap on its check mark checks or unchecks it.
 */
class MediaListModel(private val checkedCount: MutableLiveData<Int>) : BaseListAdapter<MediaItem>() {
    var maxNum = 1
    var onItemClick: ((MediaItem, Int, Int) -> Unit)? = null
    val checkedItems = ArrayList<MediaItem>()

    override fun getSpanCount(): Int = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MediaItem> =
        object : BaseViewHolder<MediaItem>(R.layout.album_item_media, parent) {
            override fun onBind(data: MediaItem, position: Int, adapterPosition: Int) {
                val image = itemView.requireViewById<ImageView>(R.id.iv_image)
                Glide.with(image).load(data.uri ?: data.path).centerCrop().into(image)
                val check = itemView.requireViewById<View>(R.id.btn_check)
                check.isSelected = checkedItems.contains(data)
                check.setOnClickListener { onItemClick(position, position, !check.isSelected) }
                image.setOnClickListener { onItemClick?.invoke(data, position, adapterPosition) }
            }
        }

    /** checks (add) or unchecks every item from position [from] to [to] */
    fun onItemClick(from: Int, to: Int, add: Boolean) {
        for (i in minOf(from, to)..maxOf(from, to)) {
            val item = getItem(i) ?: continue
            if (!add) checkedItems.remove(item)
            else if (!checkedItems.contains(item) && checkedItems.size < maxNum) checkedItems.add(item)
        }
        checkedCount.value = checkedItems.size
        notifyAllItemsChanged()
    }

    fun updateChecked(list: List<MediaItem>) {
        checkedItems.clear()
        checkedItems.addAll(list)
        checkedCount.value = checkedItems.size
        notifyAllItemsChanged()
    }
}
