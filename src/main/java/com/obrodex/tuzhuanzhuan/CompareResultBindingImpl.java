/*
 * Binds a layout made of a title, a ComparisonImageView, an icon, an included title bar and
 * several text views, and feeds it a title string and a click listener. Each setter stores its
 * value and calls invalidateAll, which sets the dirty flag and requests a rebind. executeBindings
 * then clears the flag, writes the text to titleText, and gives the listener to titleView and to
 * the back button of the included bar.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.ui.view.ComparisonImageView;

/** Binding for layout/python_main_fragment_photo_preview_enlarged.xml, in the shape the data binding compiler generates. */
public class CompareResultBindingImpl extends CompareResultBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so 9 slots
     * cover the root plus the eight ids listed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.comparison_image, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.icon_layout, 4);
        sViewsWithIds.put(R.id.download_box_layout, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.footer, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }

    private final LinearLayout mboundView0;
    private final TextView titleText;
    /**
     * Starting at -1 marks every bit dirty, but the constructor's invalidateAll replaces it with 1
     * at once. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public CompareResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CompareResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the root of the included bar, wrapped in a ContainerLayout that looks up its
        // back_button child.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (ComparisonImageView) bindings[2],
                (AppCompatImageView) bindings[3], new ContainerLayout(bindingComponent, (View) bindings[4]),
                (CardView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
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
        titleText.setText(mText);
        titleView.setOnClickListener(mClickListener);
        iconView.backButton.setOnClickListener(mClickListener);
    }
}
