/*
 * Binds the PDF conversion result panel to a ResultActionListener. mapBindings fills ten slots:
 * five text views go to the DialogLayoutBinding constructor, and four other clickable views stay
 * in private fields. setViewModel stores the listener and invalidates the binding, and
 * executeBindings then puts a lambda on each of eight views that calls the matching listener
 * method.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/fragment_pdf_transform_result.xml, in the shape the data binding compiler generates. */
public class FragmentPdfTransformResultBinding extends DialogLayoutBinding {
    /**
     * Layout id to slot index; slot 0 is the root, so the table and the count of 10 given to
     * mapBindings cover indices 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_home, 2);
        sViewsWithIds.put(R.id.tv_page, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_open, 6);
        sViewsWithIds.put(R.id.tv_share_now, 7);
        sViewsWithIds.put(R.id.tv_share, 8);
        sViewsWithIds.put(R.id.tv_save_to_album, 9);
    }

    private final FrameLayout mboundView0;
    private final View ivClose;
    private final View tvHome;
    private final View ivEdit;
    private final View tvOpen;
    private long mDirtyFlags = -1L;

    public FragmentPdfTransformResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentPdfTransformResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten leading nulls fill superclass parameters this layout has no views for. The text
        // views are passed as slots 3, 5, 9, 7 and 8, and the superclass parameter order decides
        // which field each fills; tvPage, tvShareNow, tvShare and tvSaveToAlbum, used below, come
        // from there.
        super(bindingComponent, root, 0, null, null, null, null, null, null, null, null, null, null,
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose = (View) bindings[1];
        this.tvHome = (View) bindings[2];
        this.ivEdit = (View) bindings[4];
        this.tvOpen = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public void setViewModel(ResultActionListener viewModel) {
        this.mViewModel = viewModel;
        // invalidateAll sets the flag and schedules executeBindings, which rebuilds the lambdas
        // from this value.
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
        final ResultActionListener viewModel = mViewModel;
        // A null listener returns here after the flag is cleared, so the views keep whatever
        // listeners the previous bind set.
        if (viewModel == null) return;
        ivClose.setOnClickListener(v -> viewModel.close());
        tvHome.setOnClickListener(v -> viewModel.goHome());
        // The edit icon and the page text both call editName, and both share views call shareFile.
        ivEdit.setOnClickListener(v -> viewModel.editName());
        tvPage.setOnClickListener(v -> viewModel.editName());
        tvOpen.setOnClickListener(v -> viewModel.openResultDetail());
        tvShareNow.setOnClickListener(v -> viewModel.shareFile());
        tvShare.setOnClickListener(v -> viewModel.shareFile());
        tvSaveToAlbum.setOnClickListener(v -> viewModel.saveToAlbum());
    }
}
