/*
 * Shows the files in dataList as item_search_pdf rows, each with the name and a line that joins
 * the size and modified texts with two spaces. Callers fill dataList directly and must notify the
 * adapter themselves, because the list has no setter. A tap reports the file captured at bind time
 * together with the holder's current adapter position.
 */
package com.obrodex.tuzhuanzhuan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrodex.tuzhuanzhuan.utils.LocalFileLoader

/** The local files offered for a tool (/app/searchPDF): name, then size and date; a tap goes to itemClickListener. */
class SearchPdfAdapter(private val context: Context) : RecyclerView.Adapter<SearchPdfAdapter.Holder>() {
    val dataList = ArrayList<LocalFileLoader.FileInfo>()
    var itemClickListener: ItemClickListener? = null

    fun interface ItemClickListener {
        fun onItemClick(fileInfo: LocalFileLoader.FileInfo, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without tv_name or tv_info fail when the holder is built, not
         * later at bind time.
         */
        val name: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        val info: TextView = view.findViewById<TextView>(R.id.tv_info)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_search_pdf, parent, false))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = dataList[position]
        holder.name.text = file.name
        holder.info.text = file.sizeText + "  " + file.modifiedText
        // bindingAdapterPosition is NO_POSITION (-1) if the row was removed before the tap; with
        // no itemClickListener set, nothing is called.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(file, holder.bindingAdapterPosition) }
    }
}
