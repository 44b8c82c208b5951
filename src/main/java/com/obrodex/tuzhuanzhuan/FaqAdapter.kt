/*
 * Builds each row in code as a vertical LinearLayout of three TextViews and fills it from
 * FaqViewModel, which holds both the list and the set of open positions. A tap on a title toggles
 * that position in the view model and then rebinds just that row, so the open state lives outside
 * the holders and survives their recycling.
 */
package com.obrodex.tuzhuanzhuan

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The help page's list: a group heading where a group starts, the question, and its answer while it is open. */
class FaqAdapter(val faqVM: FaqViewModel) : RecyclerView.Adapter<FaqAdapter.Holder>() {
    class Holder(val layout: LinearLayout, val group: TextView, val title: TextView, val content: TextView) :
        RecyclerView.ViewHolder(layout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These padding values are raw pixels, not dp.
            setPadding(32, 16, 32, 16)
        }
        val group = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
        val title = TextView(context).apply { textSize = 16f }
        val content = TextView(context)
        layout.addView(group)
        layout.addView(title)
        layout.addView(content)
        return Holder(layout, group, title, content)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = faqVM.items[position]
        holder.group.text = item.group
        // A null group hides the heading, so a heading shows only on rows that carry a group.
        holder.group.visibility = if (item.group == null) View.GONE else View.VISIBLE
        holder.title.text = item.title
        holder.content.text = item.content
        // Visibility is set on every bind from the expanded set, so a recycled holder never keeps
        // another row's open state.
        holder.content.visibility = if (position in faqVM.expanded) View.VISIBLE else View.GONE
        holder.title.setOnClickListener {
            // The position is read at click time, not captured at bind time, because a captured
            // position goes stale after inserts or moves.
            faqVM.toggle(holder.bindingAdapterPosition)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = faqVM.items.size
}
