/*
 * Binds a result-screen layout. It finds 26 views, passes them to the TranslationResultBinding
 * superclass, and routes one shared click listener to eleven of them. setClickListener and
 * invalidateAll only set dirty bits and schedule a rebind. executeBindings later reads and clears
 * those bits under the lock and, if either bit is set, gives the current listener to every
 * clickable view. No generic variables or observable fields are handled.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrodex.tuzhuanzhuan.ui.view.CustomAudioPlayer;
import com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton;
import com.obrodex.tuzhuanzhuan.ui.view.CustomVideoPlayer;
import com.obrodex.tuzhuanzhuan.ui.view.NullMenuEditText;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ContentBinding3 extends TranslationResultBinding {
    /**
     * Maps view resource ids to slots 12 to 25 of the bindings array so mapBindings can store
     * those views by id; slots 0 to 11 are not listed here.
     */
    public final static SparseIntArray viewIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it. Bit 0x1
     * marks a new click listener and bit 0x2 marks a full invalidation.
     */
    public long dirtyFlags = -1L;
    static {
        viewIds.put(R.id.view_0147, 12);
        viewIds.put(R.id.view_06a8, 13);
        viewIds.put(R.id.view_05b2, 14);
        viewIds.put(R.id.view_01dc, 15);
        viewIds.put(R.id.view_04d3, 16);
        viewIds.put(R.id.view_04b6, 17);
        viewIds.put(R.id.view_01b3, 18);
        viewIds.put(R.id.view_04be, 19);
        viewIds.put(R.id.view_01b6, 20);
        viewIds.put(R.id.view_038e, 21);
        viewIds.put(R.id.view_0488, 22);
        viewIds.put(R.id.view_0061, 23);
        viewIds.put(R.id.view_06cd, 24);
        viewIds.put(R.id.view_0378, 25);
    }

    public ContentBinding3(DataBindingComponent bindingComponent, View root) {
        // The array size 26 is the highest slot, 25, plus one; slot 0 holds the root
        // RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIds));
    }

    private ContentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which matches onFieldChange always returning false;
        // the casts must match the view types in the inflated layout or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
                , (CustomAudioPlayer) bindings[23], (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10], (ConstraintLayout) bindings[12], (NullMenuEditText) bindings[18]
                , (AppCompatEditText) bindings[20], (FrameLayout) bindings[15]
                , (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[25], (LinearLayout) bindings[21]
                , (RecyclerView) bindings[22], (RelativeLayout) bindings[17], (RelativeLayout) bindings[19]
                , (RoundRectView) bindings[16], (CustomToggleButton) bindings[14], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (TextView) bindings[13]
                , (CustomVideoPlayer) bindings[24]);
        // Tags are cleared on the root and the eleven clickable views, the views that also get the
        // listener in executeBindings.
        this.btnBack.setTag(null);
        this.imgEdit.setTag(null);
        this.ivHome.setTag(null);
        this.btnCopyOriginal.setTag(null);
        this.btnCopyTranslation.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnShareOriginalText.setTag(null);
        this.btnShareTranslation.setTag(null);
        this.tvOriginalLang.setTag(null);
        this.tvTargetLang.setTag(null);
        this.btnSaveImage.setTag(null);
        this.btnShareOriginFile.setTag(null);
        // Stores this binding on the root view under the data binding tag id, so the binding can
        // be looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first rebind, so listeners are attached even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial -1 with 0x2, which falls inside the
            // 0x3 mask checked by executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits outside the 0x3 mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the dirty bit is updated under
        // synchronization.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 1, then schedules a rebind that will pick up the new
        // listener.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs afterwards sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.clickListener;
        // For example, after setClickListener the flags are 0x1, and 0x1 & 0x3 is non-zero, so all
        // eleven views get the listener; a null listener is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(ClickListener);
            this.imgEdit.setOnClickListener(ClickListener);
            this.ivHome.setOnClickListener(ClickListener);
            this.btnCopyOriginal.setOnClickListener(ClickListener);
            this.btnCopyTranslation.setOnClickListener(ClickListener);
            this.btnShareOriginalText.setOnClickListener(ClickListener);
            this.btnShareTranslation.setOnClickListener(ClickListener);
            this.tvOriginalLang.setOnClickListener(ClickListener);
            this.tvTargetLang.setOnClickListener(ClickListener);
            this.btnSaveImage.setOnClickListener(ClickListener);
            this.btnShareOriginFile.setOnClickListener(ClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing can be set through the generic variable path; the
        // listener has to be given through setClickListener.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
