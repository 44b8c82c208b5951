/*
 * Binds fragment_spec_info through the HomeBannerBinding base type: a banner, six rounded cards, a
 * title bar wrapped in ContainerLayout, and text labels. setText and setClickHandler store their
 * value in base fields and invalidate. The next executeBindings writes the text into title_text
 * and attaches the handler to two views. Nothing takes effect until that rebind runs.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.wenld.wenldbanner.WenldBanner;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/** Binding for layout/fragment_spec_info.xml, in the shape the data binding compiler generates. */
public class FragmentSpecInfoBinding extends HomeBannerBinding {
    /**
     * Id to slot map, slots 1 to 14; the LinearLayout root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.card_five, 2);
        sViewsWithIds.put(R.id.card_four, 3);
        sViewsWithIds.put(R.id.card_one, 4);
        sViewsWithIds.put(R.id.card_six, 5);
        sViewsWithIds.put(R.id.card_three, 6);
        sViewsWithIds.put(R.id.card_two, 7);
        sViewsWithIds.put(R.id.label_five, 8);
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.label_four, 11);
        sViewsWithIds.put(R.id.label_one, 12);
        sViewsWithIds.put(R.id.label_three, 13);
        sViewsWithIds.put(R.id.label_two, 14);
    }
    private final LinearLayout mboundView0;
    private final AppCompatTextView titleText;
    private long mDirtyFlags = -1L;

    public FragmentSpecInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentSpecInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: banner first, then the six cards in slot
        // order 2 to 7, label_five, the wrapped title_layout, and title_text, followed by the
        // remaining labels.
        super(bindingComponent, root, 0, (WenldBanner) bindings[1], (RoundRectView) bindings[2],
                (RoundRectView) bindings[3], (RoundRectView) bindings[4], (RoundRectView) bindings[5],
                (RoundRectView) bindings[6], (RoundRectView) bindings[7], (AppCompatTextView) bindings[8],
                new ContainerLayout(bindingComponent, (View) bindings[9]), (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // This is the same view as slot 10 passed to the base, kept here so executeBindings can
        // set its text.
        this.titleText = (AppCompatTextView) bindings[10];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener onClickListener) {
        this.mClickHandler = onClickListener;
        // Applied on the next rebind, not immediately.
        invalidateAll();
    }

    @Override
    public void setText(String str) {
        this.mText = str;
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
        // A null mText clears the title. Only two views get the handler; the cards, the banner and
        // the other labels are left as they are.
        titleText.setText(mText);
        recyclerHost.backButton.setOnClickListener(mClickHandler);
        labelOne.setOnClickListener(mClickHandler);
    }
}
