// Stand-in for the wenldbanner library (JitPack only, not served): the members the app calls, written from its callers.
package com.wenld.wenldbanner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of a banner: one per data item, made and filled by the factory. */
public class BannerPagerAdapter<T> extends PagerAdapter {
    public final ViewHolderFactory factory;
    public List<T> datas = new ArrayList<>();
    public WenldViewPager viewPager;

    public BannerPagerAdapter(ViewHolderFactory factory) {
        this.factory = factory;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerViewHolder holder = factory.createViewHolder2(container.getContext(), container, factory.getViewType(position), 0);
        factory.bindViewHolder(container.getContext(), holder, position, datas.get(position));
        View view = holder.convertView;
        if (viewPager != null && !view.hasOnClickListeners()) {  // a page's own click listener stays
            view.setOnClickListener(v -> viewPager.performItemClick(position));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
