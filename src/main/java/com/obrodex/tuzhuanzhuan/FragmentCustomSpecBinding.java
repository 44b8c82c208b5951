/*
 * Fills the watermark-settings base with the custom-spec layout's views and keeps the title text
 * view for itself, then pushes a name string and one click listener onto the screen. setName and
 * setClickHandler store their value and call invalidateAll, which sets the dirty bit and schedules
 * a rebind. executeBindings clears the bit under the lock, writes the name into the title and puts
 * the listener on the back button, the title view and the left, center and right icons.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton;

/** Binding for layout/fragment_custom_spec.xml, in the shape the data binding compiler generates. */
public class FragmentCustomSpecBinding extends WaterMarkSettingBindingBase {
    /**
     * Slot 12, title_text, is not handed to the superclass but kept in titleText below; the array
     * size 13 in the constructor covers it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.opacity_input, 2);
        sViewsWithIds.put(R.id.size_input, 3);
        sViewsWithIds.put(R.id.margin_input, 4);
        sViewsWithIds.put(R.id.left_icon, 5);
        sViewsWithIds.put(R.id.center_icon, 6);
        sViewsWithIds.put(R.id.right_icon, 7);
        sViewsWithIds.put(R.id.title_layout, 8);
        sViewsWithIds.put(R.id.toggle, 9);
        sViewsWithIds.put(R.id.hint_text, 10);
        sViewsWithIds.put(R.id.title_view, 11);
        sViewsWithIds.put(R.id.title_text, 12);
    }
    private final LinearLayout mboundView0;
    private final TextView titleText;
    private long mDirtyFlags = -1L;

    public FragmentCustomSpecBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentCustomSpecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is not cast to a widget: the title_layout view is wrapped in a new
        // ContainerLayout, whose backButton executeBindings later reaches through container.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatEditText) bindings[2],
                (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
                new ContainerLayout(bindingComponent, (View) bindings[8]), (CustomToggleButton) bindings[9],
                (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.titleText = (TextView) bindings[12];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setName(String name) {
        // Invalidates everything rather than a single bit, so every stored value is written again
        // on the next pass.
        this.name = name;
        invalidateAll();
    }

    @Override
    public void setClickHandler(View.OnClickListener listener) {
        this.clickListener = listener;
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
        // Runs without checking the flags, so every pass rewrites the text and all five listeners;
        // a null name shows as empty text, and a null listener removes the click handler from each
        // view.
        titleText.setText(name);
        container.backButton.setOnClickListener(clickListener);
        titleView.setOnClickListener(clickListener);
        leftIcon.setOnClickListener(clickListener);
        centerIcon.setOnClickListener(clickListener);
        rightIcon.setOnClickListener(clickListener);
    }
}
