/*
 * View binding for a scan screen layout that has no binding variables. The constructor maps the
 * inflated tree into a ten-slot array and passes nine of the found views to the superclass in its
 * parameter order. It then tags the root with this binding and schedules a first rebind. The
 * dirty-flag field is the only binding state: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it without touching any view.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ScanLayoutBinding3 extends ActivityScanQrcodeBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new SparseIntArray();

            sViewsWithIds.put(R.id.preview_view, 1);
                sViewsWithIds.put(R.id.viewfinder_view, 2);
                sViewsWithIds.put(R.id.iv_flashlight, 3);
                sViewsWithIds.put(R.id.btn_back, 4);
                sViewsWithIds.put(R.id.view_0378, 5);
                sViewsWithIds.put(R.id.view_04d3, 6);
                sViewsWithIds.put(R.id.tv_result, 7);
                sViewsWithIds.put(R.id.rr_btn, 8);
                sViewsWithIds.put(R.id.btn_open_or_copy, 9);
            }
        public final RelativeLayout mboundView0;

        /**
         * Starts with every bit set, so bindings count as pending even before the constructor's
         * invalidateAll replaces it with 1.
         */
        public long mDirtyFlags = -1L;
        public ScanLayoutBinding3(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root,
                    ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
        }

        private ScanLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The casts must match the slot numbers in sViewsWithIds; for example, slot 4 is
            // btn_back and slot 9 is btn_open_or_copy. A mismatch fails with ClassCastException.
            super(bindingComponent, root, 0,
                    (AppCompatImageView) bindings[4],
                    (AppCompatTextView) bindings[9],
                    (AppCompatImageView) bindings[3],
                    (LinearLayoutCompat) bindings[5],
                    (PreviewView) bindings[1],
                    (RoundRectView) bindings[8],
                    (RoundRectView) bindings[6],
                    (AppCompatTextView) bindings[7],
                    (ViewfinderView) bindings[2]);

            mboundView0 = (RelativeLayout) bindings[0];
            mboundView0.setTag(null);
            // Storing the binding under the dataBinding tag lets it be found again from the root
            // view.
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x1L;
                }
        requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
            return false;
        }

    @Override
        public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
}
