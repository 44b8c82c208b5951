/*
 * Binds a settings page. It finds 26 views, passes them to the PageBaseBinding superclass, and
 * wires five clickable views to methods of a SettingHandler. setHandler stores the handler, sets a
 * dirty bit and schedules a rebind. executeBindings then snapshots and clears the flags and, when
 * the mask matches, points five cached Function0 listeners at the current handler before attaching
 * them with BindingAdapters.bindClick. Each listener object is created once and reused, and later
 * rebinds only swap the handler reference it holds.
 */
package com.obrodex.tuzhuanzhuan;

import kotlin.jvm.functions.Function0;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PageSettingBinding extends PageBaseBinding {
    /**
     * Maps view resource ids to slots 6 to 25 of the bindings array; slot 13 uses an id from the
     * rectification library's R class instead of this app's.
     */
    public final static SparseIntArray viewIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, with every bit set, until invalidateAll replaces it; bit 0x1 marks a new
     * handler and bit 0x2 a full invalidation.
     */
    public long dirtyFlags = -1L;
    /**
     * Listener caches, each filled on the first rebind that sees a non-null handler and kept after
     * that, so the same object stays attached across rebinds.
     */
    public PageSettingBinding.GenerateListener clickHandler;
    public SelectListener selectListener;
    public FinishListener finishListener;
    public ReportListener reportListener;
    public ExitListener exitListener;

    static {
        viewIds.put(R.id.view_0567, 6);
        viewIds.put(R.id.view_0303, 7);
        viewIds.put(R.id.view_0327, 8);
        viewIds.put(R.id.view_0308, 9);
        viewIds.put(R.id.view_0665, 10);
        viewIds.put(R.id.view_0548, 11);
        viewIds.put(R.id.view_0147, 12);
        viewIds.put(com.hd.rectificationlib.R.id.tv_title, 13);
        viewIds.put(R.id.view_04e5, 14);
        viewIds.put(R.id.view_0684, 15);
        viewIds.put(R.id.view_0600, 16);
        viewIds.put(R.id.view_0380, 17);
        viewIds.put(R.id.view_060c, 18);
        viewIds.put(R.id.view_0621, 19);
        viewIds.put(R.id.view_0653, 20);
        viewIds.put(R.id.view_0601, 21);
        viewIds.put(R.id.view_02c5, 22);
        viewIds.put(R.id.view_0287, 23);
        viewIds.put(R.id.view_04b7, 24);
        viewIds.put(R.id.view_063f, 25);
    }

    public PageSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 26 is the highest slot, 25, plus one; slot 0 holds the root
        // RelativeLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIds));
    }

    private PageSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange is never relied on; each cast must
        // match the inflated view or a ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (TextView) bindings[5], (ConstraintLayout) bindings[12]
                , (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[8], (AppCompatImageButton) bindings[2]
                , (LinearLayout) bindings[4], (LinearLayout) bindings[17]
                , (LinearLayout) bindings[3], (RelativeLayout) bindings[24]
                , (RecyclerView) bindings[14], (Space) bindings[11]
                , (ScrollView) bindings[6], (AppCompatTextView) bindings[16]
                , (TextView) bindings[21], (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19], (TextView) bindings[25]
                , (AppCompatTextView) bindings[20], (TextView) bindings[10]
                , (AppCompatTextView) bindings[13], (TextView) bindings[1]
                , (LinearLayout) bindings[15]);
        // Tags are cleared only on the root and the five views that later receive click listeners.
        this.generateView.setTag(null);
        this.exitButton.setTag(null);
        this.selectLayout.setTag(null);
        this.reportLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first rebind, which runs before any handler is set and therefore binds
        // null listeners to all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial -1 with 0x2, which falls inside the
            // 0x3 mask used by executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(SettingHandler Handler) {
        // The handler field is written outside the lock; only the dirty bit is set under
        // synchronization.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with property id 2, then schedules the rebind that moves the new
        // handler into the cached listeners.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setHandler call during this pass
        // sets a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingHandler Handler = this.handler;
        // These locals stay null when the handler is null, so bindClick then receives null for all
        // five views.
        ExitListener handlerClick = null;
        ReportListener handlerResort = null;
        PageSettingBinding.GenerateListener handlerGenerate = null;
        SelectListener handlerOnCheck = null;
        FinishListener handlerDelete = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each listener is created only if its cache is empty, then given the current handler.
            // For example, the first rebind with a handler creates five objects; a later
            // setHandler(other) creates none and only updates their value fields.
            if (Handler != null) {
                // read handler::payAli()
                handlerGenerate = this.clickHandler;
                if (handlerGenerate == null) {
                    handlerGenerate = new PageSettingBinding.GenerateListener();
                    this.clickHandler = handlerGenerate;
                }
                handlerGenerate.value = Handler;
                // read handler::payWechat()
                handlerOnCheck = this.selectListener;
                if (handlerOnCheck == null) {
                    handlerOnCheck = new SelectListener();
                    this.selectListener = handlerOnCheck;
                }
                handlerOnCheck.value = Handler;
                // read handler::purchaseSelected()
                handlerDelete = this.finishListener;
                if (handlerDelete == null) {
                    handlerDelete = new FinishListener();
                    this.finishListener = handlerDelete;
                }
                handlerDelete.value = Handler;
                // read handler::openService()
                handlerResort = this.reportListener;
                if (handlerResort == null) {
                    handlerResort = new ReportListener();
                    this.reportListener = handlerResort;
                }
                handlerResort.value = Handler;
                // read handler::exit()
                handlerClick = this.exitListener;
                if (handlerClick == null) {
                    handlerClick = new ExitListener();
                    this.exitListener = handlerClick;
                }
                handlerClick.value = Handler;
            }
        }
        // The same mask check again, so views are rebound only when the handler changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            // Wiring: generateView calls payAli, exitButton calls exit, selectLayout calls
            // payWechat, reportLayout calls openService and finishView calls purchaseSelected.
            BindingAdapters.bindClick(this.generateView, handlerGenerate);
            BindingAdapters.bindClick(this.exitButton, handlerClick);
            BindingAdapters.bindClick(this.selectLayout, handlerOnCheck);
            BindingAdapters.bindClick(this.reportLayout, handlerResort);
            BindingAdapters.bindClick(this.finishView, handlerDelete);
        }
    }

    /**
     * Calls exit() on the bound handler; value must have been set by executeBindings before invoke
     * runs, because invoke dereferences it directly.
     */
    public static class ExitListener implements Function0 {
        /**
         * Replaced in place on each rebind rather than through a new listener object.
         */
        public SettingHandler value;

        @Override
        public Object invoke() {
            this.value.exit();
            // The Function0 result carries no data, so null is returned.
            return null;
        }
    }

    /**
     * Calls openService() on the bound handler and returns null.
     */
    public static class ReportListener implements Function0 {
        /**
         * Set by executeBindings; invoke dereferences it without a null check.
         */
        public SettingHandler value;

        @Override
        public Object invoke() {
            this.value.openService();
            return null;
        }
    }

    /**
     * Calls purchaseSelected() on the bound handler and returns null.
     */
    public static class FinishListener implements Function0 {
        /**
         * Set by executeBindings; invoke dereferences it without a null check.
         */
        public SettingHandler value;

        @Override
        public Object invoke() {
            this.value.purchaseSelected();
            return null;
        }
    }

    /**
     * Calls payWechat() on the bound handler and returns null.
     */
    public static class SelectListener implements Function0 {
        /**
         * Set by executeBindings; invoke dereferences it without a null check.
         */
        public SettingHandler value;

        @Override
        public Object invoke() {
            this.value.payWechat();
            return null;
        }
    }

    /**
     * Calls payAli() on the bound handler and returns null.
     */
    public static class GenerateListener implements Function0 {
        /**
         * Set by executeBindings; invoke dereferences it without a null check.
         */
        public SettingHandler value;

        @Override
        public Object invoke() {
            this.value.payAli();
            return null;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the handler can only be supplied through setHandler.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
