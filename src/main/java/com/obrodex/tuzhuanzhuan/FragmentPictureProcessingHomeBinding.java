/*
 * Binds the picture-processing home layout and holds its ten mapped views as public fields. A
 * title string and one click listener are kept in private fields. Each setter stores its value and
 * then calls invalidateAll, which marks the binding dirty and asks the library for a rebind. When
 * that rebind runs, executeBindings pushes the title into the title bar and gives the same
 * listener to the title bar's back view, both example images and the start text.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.BackTitleBar;
import com.obrodex.tuzhuanzhuan.ui.view.ComparisonImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/** Binding for layout/fragment_picture_processing_home.xml, in the shape the data binding compiler generates. */
public class FragmentPictureProcessingHomeBinding extends ViewDataBinding {
    /**
     * Maps view ids to array slots 1 to 10; slot 0 is the root, found by mapBindings from its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_tip, 2);
        sViewsWithIds.put(R.id.compare_view, 3);
        sViewsWithIds.put(R.id.border_example1, 4);
        sViewsWithIds.put(R.id.iv_example1, 5);
        sViewsWithIds.put(R.id.iv_selected1, 6);
        sViewsWithIds.put(R.id.border_example2, 7);
        sViewsWithIds.put(R.id.iv_example2, 8);
        sViewsWithIds.put(R.id.iv_selected2, 9);
        sViewsWithIds.put(R.id.tv_start, 10);
    }

    private final FrameLayout mboundView0;
    public final BackTitleBar titleBar;
    public final ImageView ivTip;
    public final ComparisonImageView compareView;
    public final RoundRectView borderExample1;
    public final ImageView ivExample1;
    public final ImageView ivSelected1;
    public final RoundRectView borderExample2;
    public final ImageView ivExample2;
    public final ImageView ivSelected2;
    public final TextView tvStart;
    /**
     * One listener serves four views, so it must tell them apart, for example by the clicked
     * view's id; it stays null until setClickHandler is called.
     */
    private View.OnClickListener mClickHandler;
    /**
     * Title shown in the title bar's titleView; it is null until setDes is called, and
     * setText(null) shows empty text.
     */
    private String mDes;
    private long mDirtyFlags = -1L;

    public FragmentPictureProcessingHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentPictureProcessingHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (BackTitleBar) bindings[1];
        this.ivTip = (ImageView) bindings[2];
        this.compareView = (ComparisonImageView) bindings[3];
        this.borderExample1 = (RoundRectView) bindings[4];
        this.ivExample1 = (ImageView) bindings[5];
        this.ivSelected1 = (ImageView) bindings[6];
        this.borderExample2 = (RoundRectView) bindings[7];
        this.ivExample2 = (ImageView) bindings[8];
        this.ivSelected2 = (ImageView) bindings[9];
        this.tvStart = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        // The field is written before invalidateAll, so the requested rebind reads the new value.
        this.mClickHandler = clickHandler;
        invalidateAll();
    }

    public void setDes(String des) {
        // If setClickHandler ran just before, a rebind is already requested, and the same pass
        // applies both values.
        this.mDes = des;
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
        // No variable ids are registered; values come in only through setClickHandler and setDes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before any view is touched, so an invalidateAll made during this
        // pass marks the binding dirty again instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // titleView and backView are fields of BackTitleBar. They are set again on every rebind,
        // even if only the listener changed, because a single dirty bit covers all state.
        titleBar.titleView.setText(mDes);
        titleBar.backView.setOnClickListener(mClickHandler);
        // The tip, the comparison view, the borders and the selection marks get no listener here.
        ivExample1.setOnClickListener(mClickHandler);
        ivExample2.setOnClickListener(mClickHandler);
        tvStart.setOnClickListener(mClickHandler);
    }
}
