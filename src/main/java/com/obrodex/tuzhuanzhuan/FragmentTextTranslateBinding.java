/*
 * Binds fragment_text_translate through the TextTranslateBinding base type. The base receives the
 * language labels, input, clear icon, translate button and result views. Back, swap, copy and
 * share are held here because the base constructor does not take them. setFragment stores the
 * callback and invalidates. The next executeBindings installs lambdas that forward each tap to
 * that callback. The input field and the result views get no listener.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout/fragment_text_translate.xml, in the shape the data binding compiler generates: back, the
 * two language labels, swap, clear, translate, copy and share call the fragment's ViewCallback members.
 */
public class FragmentTextTranslateBinding extends TextTranslateBinding {
    /**
     * Eleven ids in slots 1 to 11; the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_from, 1);
        sViewsWithIds.put(R.id.tv_to, 2);
        sViewsWithIds.put(R.id.et_origin, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.btn_translate, 5);
        sViewsWithIds.put(R.id.rr_result, 6);
        sViewsWithIds.put(R.id.tv_result, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.iv_switch, 9);
        sViewsWithIds.put(R.id.tv_copy, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
    }

    /**
     * These four views are kept only so executeBindings can attach click handlers to them.
     */
    private final View ivBack;
    private final View ivSwitch;
    private final View tvCopy;
    private final View tvShare;
    private long mDirtyFlags = -1L;

    public FragmentTextTranslateBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentTextTranslateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (EditText) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[7]);
        this.ivBack = (View) bindings[8];
        this.ivSwitch = (View) bindings[9];
        this.tvCopy = (View) bindings[10];
        this.tvShare = (View) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(ViewCallback fragment) {
        this.mFragment = fragment;
        // Listeners are built on the next rebind, so a tap before then still reaches the previous
        // callback, or nothing.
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
        // Copying to a local lets each lambda capture a fixed callback; a later setFragment takes
        // effect only when the next rebind replaces the listeners.
        ViewCallback f = mFragment;
        // With a null fragment the method returns before touching any listener, so listeners
        // installed by an earlier non-null fragment stay in place.
        if (f == null) return;
        ivBack.setOnClickListener(v -> f.onRefresh());
        tvFrom.setOnClickListener(v -> f.showPreLanguageDialog());
        ivSwitch.setOnClickListener(v -> f.onError());
        tvTo.setOnClickListener(v -> f.showPostLanguageDialog());
        ivClear.setOnClickListener(v -> f.onLoad());
        btnTranslate.setOnClickListener(v -> f.onFinish());
        tvCopy.setOnClickListener(v -> f.onHide());
        tvShare.setOnClickListener(v -> f.shareResult());
    }
}
