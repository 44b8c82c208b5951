/*
 * setFragment and setVariable store the fragment, set flag bit 0x1 and schedule a rebind.
 * executeBindings is the only place these listeners change: it reads the stored fragment once and
 * rebuilds all three click lambdas from it. The WebView is exposed as a field and receives nothing
 * here.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.fragment.Pdf2HtmlPreviewFragment;

/**
 * Binding for layout/fragment_pdf2html_preview.xml, in the shape the data binding compiler generates: back goes to
 * the fragment's onBackClick, the title to editName, share to onRelease; the page shows in webView.
 */
public class FragmentPdf2htmlPreviewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }

    public final ImageView btnBack;
    public final TextView titleText;
    public final ImageView btnShare;
    public final WebView webView;
    /**
     * Read only inside executeBindings, so a new value reaches the views after the scheduled
     * rebind, not at once.
     */
    private Pdf2HtmlPreviewFragment mFragment;
    private long mDirtyFlags = -1L;

    public FragmentPdf2htmlPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPdf2htmlPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.btnShare = (ImageView) bindings[3];
        this.webView = (WebView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setFragment(Pdf2HtmlPreviewFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 the fragment bit; executeBindings ignores
            // which is set and rebuilds every listener either way.
            mDirtyFlags = 0x2L;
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
        // Matched by type, not by variableId, so any id paired with a Pdf2HtmlPreviewFragment is
        // accepted; null fails instanceof, returns false and leaves the stored fragment as it was.
        if (variable instanceof Pdf2HtmlPreviewFragment) {
            setFragment((Pdf2HtmlPreviewFragment) variable);
            return true;
        }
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
        // Copied into an effectively final local for the lambdas; a null fragment sets null
        // listeners, removing earlier ones.
        Pdf2HtmlPreviewFragment fragment = mFragment;
        btnBack.setOnClickListener(fragment == null ? null : v -> fragment.onBackClick());
        titleText.setOnClickListener(fragment == null ? null : v -> fragment.editName());
        btnShare.setOnClickListener(fragment == null ? null : v -> fragment.onRelease());
    }
}
