/*
 * Binds the puzzle editing screen. mapBindings fills a twelve-slot array with the root FrameLayout
 * and eleven views with ids, and the private constructor casts these into public fields. Data
 * binding writes nothing here; instead, the fragment calls bindFragment to route the button clicks
 * to itself. The cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * one bit.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrodex.tuzhuanzhuan.ui.view.PuzzleLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_v550_puzzle.xml, in the shape the data binding compiler generates. */
public class FragmentV550PuzzleBinding extends ViewDataBinding {
    /**
     * Slots run from 1 to 11 with the root at 0, hence the count of 12 passed to mapBindings.
     * Adding a view means a new put, a larger count and a matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.puzzle_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.save_button, 3);
        sViewsWithIds.put(R.id.mode_button, 4);
        sViewsWithIds.put(R.id.mode_anchor, 5);
        sViewsWithIds.put(R.id.add_page_button, 6);
        sViewsWithIds.put(R.id.add_page_icon, 7);
        sViewsWithIds.put(R.id.add_page_text, 8);
        sViewsWithIds.put(R.id.watermark_button, 9);
        sViewsWithIds.put(R.id.watermark_icon, 10);
        sViewsWithIds.put(R.id.watermark_label, 11);
    }
    private final FrameLayout mboundView0;
    public final PuzzleLayout puzzleLayout;
    /**
     * The buttons are typed as plain View, so any view class in the layout fits; only the puzzle
     * layout, icons and texts need specific types.
     */
    public final View backButton;
    public final View saveButton;
    public final View modeButton;
    public final View modeAnchor;
    public final View addPageButton;
    public final ImageView addPageIcon;
    public final TextView addPageText;
    public final View watermarkButton;
    public final ImageView watermarkIcon;
    public final TextView watermarkLabel;
    /**
     * All bits are set at the start, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentV550PuzzleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentV550PuzzleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.puzzleLayout = (PuzzleLayout) bindings[1];
        this.backButton = (View) bindings[2];
        this.saveButton = (View) bindings[3];
        this.modeButton = (View) bindings[4];
        this.modeAnchor = (View) bindings[5];
        this.addPageButton = (View) bindings[6];
        this.addPageIcon = (ImageView) bindings[7];
        this.addPageText = (TextView) bindings[8];
        this.watermarkButton = (View) bindings[9];
        this.watermarkIcon = (ImageView) bindings[10];
        this.watermarkLabel = (TextView) bindings[11];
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

    /** The fragment handles the clicks of the screen's buttons. */
    public void bindFragment(View.OnClickListener fragment) {
        backButton.setOnClickListener(fragment);
        saveButton.setOnClickListener(fragment);
        modeButton.setOnClickListener(fragment);
        addPageButton.setOnClickListener(fragment);
        watermarkButton.setOnClickListener(fragment);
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
