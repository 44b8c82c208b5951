package com.obrodex.tuzhuanzhuan

import androidx.recyclerview.widget.DiffUtil
import com.obrodex.tuzhuanzhuan.model.bean.RCSign

/**
 * Compares the saved signatures of the sign screen's list (the adapter it is set on), so a reload announces
 * only the signatures that came or went: one signature is one id, drawn from its picture file.
 */
class SignDiffer(adapter: BaseListAdapter<RCSign>) : DiffUtil.ItemCallback<RCSign>() {
    override fun areItemsTheSame(oldItem: RCSign, newItem: RCSign): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RCSign, newItem: RCSign): Boolean = oldItem.path == newItem.path
}
