/*
 * Caches each child view by id in a SparseArray, so each id is looked up with findViewById only
 * once for a given row view. setTextById and setImageById cast the cached view to TextView or
 * ImageView.
 */
package com.hd.trans.files.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
	public final SparseArray<View> views;
	
	public BaseViewHolder(View itemView) {
		super(itemView);
		views=new SparseArray<>();
	}

	public void setTextById(int id,String text){
		((TextView)findView(id)).setText(text);
	}
	public void setImageById(int id,int res){
		((ImageView)findView(id)).setImageResource(res);
	}
	
	@SuppressWarnings("unchecked")
	public <V extends View> V findView(int id){
		View view=views.get(id);
		if(view==null){
			view=itemView.findViewById(id);
			views.put(id,view);
		}
		return (V)view;
	}
}
