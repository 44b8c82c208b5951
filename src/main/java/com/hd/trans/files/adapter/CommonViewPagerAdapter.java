/*
 * Supplies a ViewPager2 with pages taken directly from the public fragmentList: the page count is
 * the list's size, and each position returns the fragment stored at that index.
 */
package com.hd.trans.files.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of a ViewPager2: the fragments in fragmentList. */
public class CommonViewPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragmentList = new ArrayList<>();

    public CommonViewPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a new one, so fragmentList must be
        // filled before the pager asks for pages; a position past its end throws
        // IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
