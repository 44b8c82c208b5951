/*
 * Lists ID photo options in a RecyclerView, with an icon, a name and a selection mark on each row.
 * Row clicks go to onItemClickListener with the item and its position. Callers fill items and
 * change selectedPosition, then must notify the adapter themselves.
 */
package com.obrodex.tuzhuanzhuan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.model.bean.IdPhotoBean

class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<IdPhotoBean>()

    /**
     * Defaults to 0, so the first row is marked until this changes; a value outside the list marks
     * no row.
     */
    var selectedPosition = 0

    var onItemClickListener: ((IdPhotoBean, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MenuViewHolder

        if (items.size >= itemCount) {
            val data = items[position]
            // The listener is read at click time, so one set later still applies; the position
            // passed is the one at bind time.
            viewHolder.binding.root.onSafeClick { onItemClickListener?.invoke(data, position) }
            // 设置是否选择
            viewHolder.binding.ivSelect.setVisibleOrGone(selectedPosition == position)
            viewHolder.binding.ivIcon.setImageResource(data.icon)
            viewHolder.binding.tvName.setText(data.nameRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context).let { inflater ->
            return MenuViewHolder(ItemIdPhotoOptionsBinding.inflate(inflater, parent, false))
        }
    }

    inner class MenuViewHolder(val binding: ItemIdPhotoOptionsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
