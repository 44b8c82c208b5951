/*
 * Keeps one group of rows for a list and reports each change in it to every registered
 * DataObserver, using positions inside this group and, for changed ranges, also the position
 * shifted by headerCount into the whole list. Methods that mutate the group change items first and
 * then call a notify method, so observers read the new contents. Most notify paths then pass the
 * new size to countListeners. setItems either sends one full change or, when diffCallback is set,
 * lets DiffUtil report the exact inserts, removals, moves and changes. Row taps enter through
 * performItemClick and reach both itemClickListener and listener.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.fenvalix.adapter.BaseViewHolder

abstract class BaseListAdapter<T> {

    @JvmField val items = ArrayList<T>()
    @JvmField val observers: MutableList<DataObserver> = ArrayList()
    @JvmField var context: Context? = null

    @JvmField var footerHolder: SelectionFilter<T>? = null
    @JvmField var listener: ChangeListener<T>? = null

    @JvmField val countListeners: MutableList<CountListener> = ArrayList()
    /**
     * Number of rows placed before this group in the whole list; it is added to positions in
     * change notices, so headerCount 2 and position 3 give 5.
     */
    @JvmField var headerCount = 0
    @JvmField var footerCount = 0

    @JvmField var page = 1
    @JvmField var enabled = false

    @JvmField var retryTask: Runnable? = null

    /** gets a tapped row's item, its position in this group and its position in the whole list */
    @JvmField var itemClickListener: ((T, Int, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (T, Int, Int) -> Unit) {
        itemClickListener = listener
    }

    /** a tap on the row of the item at position (adapterPosition in the whole list): to both listeners */
    fun performItemClick(position: Int, adapterPosition: Int) {
        // Nothing is called when position is outside items, because getItem then returns null.
        getItem(position)?.let { itemClickListener?.invoke(it, position, adapterPosition); listener?.onRangeChanged(it, position, adapterPosition) }
    }
    /**
     * Marks the adapter enabled and clears retryTask, returning this so calls can be chained.
     */
    fun enable(runnable: Runnable? = null): BaseListAdapter<T> {
        enabled = true
        retryTask = null
        return this
    }

    open fun getSpanCount(): Int {
        return 1
    }

    val itemCount: Int
        get() = items.size

    /**
     * Replaces any earlier listener with a ChangeListener that forwards each call unchanged to the
     * given function.
     */
    fun setRangeListener(listener: TriFunction<in T, in Int, in Int, Unit>) {
        this.listener = object : ChangeListener<T> {
            override fun onRangeChanged(item: T, start: Int, end: Int) {
                listener.invoke(item, start, end)
            }
        }
    }


    fun notifyCountListeners() {
        for (listener in countListeners) listener.onCountChanged(itemCount)
    }

    /**
     * By default the view type equals getSpanCount(), which is 1 unless a subclass overrides it.
     */
    open fun getItemViewType(position: Int): Int {
        return getSpanCount()
    }

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    open fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder<PlaceholderItem>? {
        return null
    }

    open fun onCreateFooterViewHolder(parent: ViewGroup): BaseViewHolder<PlaceholderItem>? {
        return null
    }

    open val attachedAdapter: BaseListAdapter<*>?
        get() = null

    open fun onCreateEmptyViewHolder(parent: ViewGroup): BaseViewHolder<PlaceholderItem>? {
        return null
    }

    open fun getItemId(position: Int): Int {
        return 0
    }

    //数据被清空
    fun clear() {
        // Returns early when there is nothing to clear, so observers never get a zero-length
        // removal.
        if (items.isEmpty()) return
        // The size is read before clearing because itemCount reads items.size; with 5 items
        // observers get a removal starting at 0 with count 5.
        val itemCount = itemCount
        items.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    //整体数据发生变化
    fun notifyDataSetChanged() {
        for (observer in observers) observer.onChanged(this)
        notifyCountListeners()
    }

    //单项数据带 payload 更新
    fun notifyItemChanged(position: Int, payload: Any?) {
        // Sends a one-row change with its payload, giving both the group position and the
        // whole-list position.
        for (observer in observers) observer.onItemRangeChanged(this, position, 1, headerCount + position, payload)
    }

    //部分数据被删除
    fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        for (observer in observers) observer.onItemRangeRemoved(this, positionStart, itemCount)
        notifyCountListeners()
    }

    //数据范围发生改变
    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        for (observer in observers) observer.onItemRangeChanged(this, positionStart, itemCount, headerCount + positionStart)
    }

    fun notifyAllItemsChanged() {
        for (observer in observers) observer.onItemRangeChanged(this, 0, itemCount, headerCount)
    }

    //item被移动
    fun notifyItemMoved(fromPosition: Int, toPosition: Int) {
        for (observer in observers) observer.onItemRangeMoved(this, fromPosition, toPosition)
        notifyCountListeners()
    }

    fun notifyItemInserted(pos: Int) {
        for (observer in observers) observer.onItemRangeInserted(this, pos, 1)
        notifyCountListeners()
    }

    /** when set, setItems() announces only the rows that it finds inserted, removed, moved or changed */
    @JvmField var diffCallback: DiffUtil.ItemCallback<T & Any>? = null

    /** replaces the items (also with the list itself, changed in place: the merge screen's add) */
    fun setItems(list: Collection<T>) {
        // The copy is taken before clearing, both to diff against and to survive when list is
        // items itself.
        val old = ArrayList(items)
        items.clear()
        // When list is the items list, clear() has just emptied it, so the copy is added back
        // instead; items [a, b] passed in stays [a, b].
        items.addAll(if (list === items) old else list)
        // Without diffCallback, one full change is sent and the method returns here;
        // notifyDataSetChanged already updates countListeners.
        val callback = diffCallback ?: return notifyDataSetChanged()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areItemsTheSame(old[oldPosition]!!, items[newPosition]!!)
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areContentsTheSame(old[oldPosition]!!, items[newPosition]!!)
        }).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                // Inserts go straight to the observers; countListeners hear of them through the
                // single call after dispatch.
                for (observer in observers) observer.onItemRangeInserted(this@BaseListAdapter, position, count)
            }
            // Removals and moves go through the notify methods, so each one also updates
            // countListeners.
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition, toPosition)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position, count)
        })
        // Runs after every DiffUtil update has been dispatched, so countListeners receive the
        // final size.
        notifyCountListeners()
    }

    fun addItem(item: T) {
        items.add(item)
        // After the add, size - 1 is the index of the new last row.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(list: Collection<T>) {
        items.addAll(list)
        // Announced as one full change rather than as an inserted range.
        notifyDataSetChanged()
    }

    fun removeItem(item: T) {
        // Only the first equal element is removed; if there is none, nothing changes and no
        // observer is told.
        val index = items.indexOf(item)
        if (index < 0) return
        items.removeAt(index)
        notifyItemRangeRemoved(index, 1)
    }

    fun getItem(position: Int): T? {
        // Returns null for a negative position or one at or past the end, such as -1 or
        // items.size.
        return if (position < 0 || position >= items.size) null else items[position]
    }

    val readOnlyItems: List<T>
        get() = ArrayList(items)
}
