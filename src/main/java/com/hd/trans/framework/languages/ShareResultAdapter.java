/*
 * Fills a share sheet list from the items of a ShareSheetParams. Each LabelPair gives one row its
 * text and icon, and a tap on a row passes this adapter and the row position to a
 * ShareResultClickListener. The alternate flag picks one of two row layouts when rows are
 * inflated.
 */
package com.hd.trans.framework.languages;

import app.languages.LabelPair;
import app.languages.ShareResultClickListener;
import app.ui.dialog.ShareSheetParams;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;

public class ShareResultAdapter extends RecyclerView.Adapter {
    public ShareSheetParams resultData;
    public Dialog dialog;
    public boolean alternateLayout = false;

    public ShareResultAdapter(Dialog dialog, ShareSheetParams resultData, boolean alternate_layout) {
        this.resultData = resultData;
        this.dialog = dialog;
        this.alternateLayout = alternate_layout;
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.alternateLayout?R.layout.share_item_layout2:R.layout.share_item_layout, viewGroup, false));
    }

    public int getItemCount() {
        // A null params object or a null item list both count as zero items, so RecyclerView never
        // asks to bind a row in either case.
        return this.resultData == null?0:(this.resultData.items != null?this.resultData.items.size():0);
    }

    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;
        LabelPair item = this.resultData.items.get(position);
        holder.textView.setText(item.label);
        // The pair's code is passed to setImageResource as a drawable resource id.
        holder.iconView.setImageResource(item.code);

        // The listener gets the index as it was bound, which matches the right item only while the
        // item list is unchanged.
        holder.itemView.setOnClickListener(new ShareResultClickListener(this, position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both row layouts need views with these ids, because findViewById returns null for a
            // missing id and binding would then fail.
            this.textView = (TextView)itemView.findViewById(R.id.text);
            this.iconView = (ImageView)itemView.findViewById(R.id.icon);
        }
    }
}
