/*
 * Binds the OCR result screen. mapBindings fills twenty-nine slots from the id table,
 * FragmentOcrResultBinding2 casts slots 1 to 28 into its view fields, and this class keeps slot 0,
 * the LinearLayout root. setClick stores the click variable, marks the binding dirty and schedules
 * a rebind; executeBindings then puts that one listener on eleven of the views.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_ocr_result.xml, in the shape the data binding compiler generates. */
public class FragmentOcrResultBinding extends FragmentOcrResultBinding2 {
    /**
     * Layout id to slot index read by mapBindings; each index must line up with the cast at the
     * same index in FragmentOcrResultBinding2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_bar, 1);
        sViewsWithIds.put(R.id.compose_icon, 2);
        sViewsWithIds.put(R.id.copy_icon, 3);
        sViewsWithIds.put(R.id.error_correction_icon, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_check_text, 6);
        sViewsWithIds.put(R.id.iv_compose, 7);
        sViewsWithIds.put(R.id.iv_copy, 8);
        sViewsWithIds.put(R.id.iv_home, 9);
        sViewsWithIds.put(R.id.iv_save_origin, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.iv_share_origin, 12);
        sViewsWithIds.put(R.id.iv_translate, 13);
        sViewsWithIds.put(R.id.iv_try, 14);
        sViewsWithIds.put(R.id.ll_save_ocr_result, 15);
        sViewsWithIds.put(R.id.lottie_save, 16);
        sViewsWithIds.put(R.id.rl_compose, 17);
        sViewsWithIds.put(R.id.rl_error_correction, 18);
        sViewsWithIds.put(R.id.rl_trans, 19);
        sViewsWithIds.put(R.id.share_icon, 20);
        sViewsWithIds.put(R.id.tab_view, 21);
        sViewsWithIds.put(R.id.translate_icon, 22);
        sViewsWithIds.put(R.id.tv_error_correction, 23);
        sViewsWithIds.put(R.id.tv_page_index, 24);
        sViewsWithIds.put(R.id.tv_rename, 25);
        sViewsWithIds.put(R.id.tv_title, 26);
        sViewsWithIds.put(R.id.vp_pictures, 27);
        sViewsWithIds.put(R.id.vp_words, 28);
    }

    private final LinearLayout mboundView0;
    private View.OnClickListener mClick;
    private long mDirtyFlags = -1L;

    public FragmentOcrResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private FragmentOcrResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The whole slot array goes to the base class, which reads indices 1 to 28 and leaves
        // index 0 to this class.
        super(bindingComponent, root, 0, bindings);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public void setClick(View.OnClickListener click) {
        // The field is written before the flag is set, so the rebind scheduled below reads the new
        // listener.
        this.mClick = click;
        synchronized (this) {
            // 0x1 is the only bit used, so after setClick the flags match what invalidateAll
            // leaves.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        // The flag is cleared before mClick is read; a setClick arriving after this point sets it
        // again and schedules another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // All eleven views share one listener, which has to tell them apart by the view it
        // receives; a null mClick removes it from each. The pagers, icons, tab view and save
        // animation get none here.
        ivBack.setOnClickListener(mClick);
        ivHome.setOnClickListener(mClick);
        tvRename.setOnClickListener(mClick);
        ivCheckText.setOnClickListener(mClick);
        ivCopy.setOnClickListener(mClick);
        ivCompose.setOnClickListener(mClick);
        tvErrorCorrection.setOnClickListener(mClick);
        ivTranslate.setOnClickListener(mClick);
        ivShare.setOnClickListener(mClick);
        ivShareOrigin.setOnClickListener(mClick);
        ivSaveOrigin.setOnClickListener(mClick);
    }
}
