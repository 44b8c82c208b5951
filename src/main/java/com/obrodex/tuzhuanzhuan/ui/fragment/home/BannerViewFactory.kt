/*
 * Builds the home banner's pages from one layout, item_home_banner. Binding loads a BannerBean's
 * image resource into the page's ImageView, showing a placeholder until it loads. It also gives
 * the click listener this factory, whose hostCallback the host sets, and the item's position.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obrodex.tuzhuanzhuan.HomeEntryClickListener
import com.obrodex.tuzhuanzhuan.HomeEntryHost
import com.obrodex.tuzhuanzhuan.HostCallback
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.BannerBean
import com.wenld.wenldbanner.BannerViewHolder
import com.wenld.wenldbanner.ViewHolderFactory

/* **********************************************************************
  * 内部类 banner条目
  */
class BannerViewFactory : ViewHolderFactory, HomeEntryHost {
    override var hostCallback: HostCallback? = null

    /**
     * Always 0, because every banner item uses the same layout.
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

    override fun createViewHolder2(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
        layoutId: Int
    ): BannerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false)
        return BannerViewHolder(context, view)
    }

    override fun bindViewHolder(
        context: Context,
        holder: BannerViewHolder,
        position: Int,
        data: Any
    ) {
        // The cast throws ClassCastException for any item that is not a BannerBean.
        data as BannerBean
        // 先从缓存中取控件，没有再查找并缓存
        var view = holder.views.get(R.id.image_view)
        if (view == null) {
            view = holder.convertView.findViewById<View>(R.id.image_view)
            holder.views.put(R.id.image_view, view)
        }
        val imageView = view as ImageView
        // A fresh listener is set on each bind, so a recycled holder reports its current position.
        imageView.setOnClickListener(HomeEntryClickListener(this, position))
        // Glide.with(imageView) ties the load to the view's lifecycle.
        Glide.with(imageView).load(data.imageRes).placeholder(R.mipmap.ic_holder_light).into(imageView)
    }
}
