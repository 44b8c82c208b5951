/*
 * Shows a list of HomeIconBean entries as RecyclerView rows. Each row is inflated from
 * home_icon_layout and gets the bean's background colour, icon and label. Row taps go to a
 * HomeItemClickListener that is given this adapter and the row position.
 */
package com.hd.trans.ui.adapter;

import app.home.click.HomeItemClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.ui.bean.HomeIconBean;

import java.util.ArrayList;

/**
 * Works on the raw RecyclerView.Adapter type, so onBindViewHolder must cast each holder back to
 * the inner ViewHolder that inflateViewHolder creates.
 */
public class HomeAdapter extends RecyclerView.Adapter {

    public ArrayList<HomeIconBean> items;

    public Context context;

    public HomeAdapter(Context pContext, ArrayList<HomeIconBean> pItems) {
        items = pItems;
        context = pContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder class.
     */
    public HomeAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_icon_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final HomeAdapter.ViewHolder vh = (ViewHolder) holder;

        HomeIconBean bean = items.get(position);
        // getBackgroud must return a string that Color.parseColor accepts, such as "#RRGGBB"; any
        // other string makes parseColor throw IllegalArgumentException and the row fails to bind.
        vh.buttonView.setBackgroundColor(Color.parseColor(bean.getBackgroud()));
        vh.imageView.setImageResource(bean.getIcon());
        vh.textView.setText(bean.getText());

        // Each bind replaces the row's click listener, so a recycled view carries the listener
        // built for the position it was last bound to.
        vh.itemView.setOnClickListener(new HomeItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout buttonView;

        public final ImageView imageView;

        public final TextView textView;

        public ViewHolder(final View itemView) {
            super(itemView);
            buttonView = itemView.findViewById(R.id.home_icon_button);
            imageView = itemView.findViewById(R.id.home_icon_image);
            textView = itemView.findViewById(R.id.home_icon_text);
        }
    }
}
