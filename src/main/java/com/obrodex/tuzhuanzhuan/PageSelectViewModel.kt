package com.obrodex.tuzhuanzhuan

/**
 * The page grid of the split screen: each item is a page number (from 1) with the image of that page.
 * A tap on a page checks or unchecks it (the fragment does that through setOnItemClick); a long press
 * starts dragging the page (binder), and a drag moves it in the list.
 */
class PageSelectViewModel : BaseBindingAdapter<Pair<Int, String>, VmPageSelectBinding>(R.layout.vm_page_select),
    AdapterContracts.ItemMoveListener {
    var adapter: MultiTypeAdapter? = null
    var checkNumCallback: ((Int) -> Unit)? = null
    var binder: PageSelectBinder? = null

    /** the checked pages */
    val selected = ArrayList<Pair<Int, String>>()

    /** the numbers of the checked pages, in the order the grid shows them */
    val selectedPages: ArrayList<Int>
        get() = items.filter { it in selected }.mapTo(ArrayList()) { it.first }

    override fun getSpanCount(): Int = 2

    override fun onBind(binding: VmPageSelectBinding, data: Pair<Int, String>, position: Int, adapterPosition: Int) {
        ImageLoader.load(binding.ivPage, data.second, 0)
        binding.tvPageNumber.text = data.first.toString()
        binding.cbPage.isChecked = data in selected
        binding.root.setOnLongClickListener { binder?.startDrag(it); true }
    }

    fun setSelectAll(select: Boolean) {
        selected.clear()
        if (select) selected.addAll(items)
        checkNumCallback?.invoke(selected.size)
        notifyDataSetChanged()
    }

    override fun onMove(from: Int, to: Int) {
        val a = from - headerCount
        val b = to - headerCount
        if (a !in items.indices || b !in items.indices) return
        items.add(b, items.removeAt(a))
        notifyItemMoved(a, b)
    }
}
