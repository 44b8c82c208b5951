/*
 * Concrete data binding for a layout with an included title bar. Static tables map the include and
 * id-only views into slots of a bindings array, and the constructor casts those slots into the
 * BindingBase fields. executeBindings only clears click listeners and the included title to null,
 * driven by dirty-flag bits, and setVariable accepts no variable id.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public class TitledLayoutBinding extends BindingBase {
    /**
     * Ten slots in total: slot 1, the content layout, includes layout_title, and that layout's
     * binding goes into slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        INCLUDES.setIncludes(1, new String[]{"layout_title"},
            new int[]{5},
            new int[]{R.layout.layout_title});
        VIEW_IDS.put(R.id.titleLayout, 6);
        VIEW_IDS.put(R.id.hintText, 7);
        VIEW_IDS.put(R.id.subTitleText, 8);
        VIEW_IDS.put(R.id.introEdit, 9);
    }
    // dirtyFlags
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final LinearLayoutCompat contentLayout;

    // bindingComponent 是绑定组件的实例
    // root 是根布局
    public TitledLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the array of views and included
        // bindings that the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private TitledLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the observable local field count. Slots are cast by index, so this
        // order must match VIEW_IDS and the include table.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[4]
            , (AppCompatEditText) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (LayoutTitleBinding) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]);
        this.backImage.setTag(null);
        this.titleEdit.setTag(null);
        this.titleText.setTag(null);
        // --- 该布局是父级的根布局
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        // --- 被包含的标题布局指向当前绑定
        setContainedBinding(this.layoutTitle);
        // --- 给根布局设置 tag
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        this.layoutTitle.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
              return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
          return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so an invalidation that lands after the
        // copy leaves the binding dirty for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After invalidateAll the flags are 0x8: masking with 0xa gives 0x8, so the title is
        // reset, and masking with 0xc is nonzero, so the listeners are cleared.
        long titleFlags = dirtyFlags & 0xaL;
        if ((dirtyFlags & 0xcL) != 0L) {
            backImage.setOnClickListener(null);
            titleEdit.setOnClickListener(null);
            titleText.setOnClickListener(null);
            this.layoutTitle.setClickListener(null);
        }
        if (titleFlags != 0L) {
            this.layoutTitle.setTitle(null);
        }
        // Runs the included binding's pending work whether or not this binding had dirty bits.
        this.layoutTitle.executePendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
