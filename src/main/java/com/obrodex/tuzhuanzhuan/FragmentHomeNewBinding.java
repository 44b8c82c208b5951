/*
 * Maps the new home screen's VIP view, banner, three title texts and list into public fields that
 * callers use directly. No variables or listeners are bound. The constructor fills the fields from
 * the mapped array and requests a rebind, and executeBindings only clears the dirty flags.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodex.tuzhuanzhuan.model.bean.BannerBean;
import com.wenld.wenldbanner.WenldBanner;

/** Binding for layout/fragment_home_new.xml, in the shape the data binding compiler generates. */
public class FragmentHomeNewBinding extends ViewDataBinding {
    /**
     * Six ids in slots 1 to 6; with the root in slot 0 this needs the seven slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_vip, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.new_home_title_one, 3);
        sViewsWithIds.put(R.id.new_home_title_two, 4);
        sViewsWithIds.put(R.id.new_home_title_three, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    private final FrameLayout mboundView0;
    public final View ivVip;
    public final WenldBanner<BannerBean> banner;
    public final TextView newHomeTitleOne;
    public final TextView newHomeTitleTwo;
    public final TextView newHomeTitleThree;
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public FragmentHomeNewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Generic erasure means the cast to WenldBanner<BannerBean> cannot check the item type at run
     * time. A banner holding other items therefore fails later, where an item is read as a
     * BannerBean, not here.
     */
    @SuppressWarnings("unchecked")
    private FragmentHomeNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag below stores this binding on the root under
        // a separate key.
        this.mboundView0.setTag(null);
        this.ivVip = (View) bindings[1];
        this.banner = (WenldBanner<BannerBean>) bindings[2];
        this.newHomeTitleOne = (TextView) bindings[3];
        this.newHomeTitleTwo = (TextView) bindings[4];
        this.newHomeTitleThree = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
