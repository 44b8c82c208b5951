/*
 * Shows a single-choice list of IdPhotoBean options, each row with an icon, a name and a selection
 * mark. Callers fill items and may set onItemClick. Tapping a row stores its position in
 * selectedIndex, fires the callback, then rebinds every row so only the chosen row shows its mark.
 */
package com.obrodex.tuzhuanzhuan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean

class IdPhotoOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as IdPhotoViewHolder?)?.let { viewHolder ->
            if (items.size >= itemCount) {
                val item = items[position]
                viewHolder.binding.root.onSafeClick {
                    selectedIndex = position
                    onItemClick?.invoke(item, position)
                    // A full rebind is needed so the previously selected row hides its mark.
                    notifyDataSetChanged()
                }
                viewHolder.binding.ivSelect.setVisibleOrGone(selectedIndex == position)
                viewHolder.binding.ivIcon.setImageResource(item.icon)
                viewHolder.binding.tvName.setText(item.nameRes)
            }
        }
    }

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    var selectedIndex = 0
    var onItemClick: ((item: IdPhotoBean, index: Int) -> Unit)? = null

    val items = ArrayList<IdPhotoBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IdPhotoViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_id_photo_options, parent, false)
        )
    }

    inner class IdPhotoViewHolder(val binding: ItemIdPhotoOptionsBinding) :
            RecyclerView.ViewHolder(binding.root)

}
