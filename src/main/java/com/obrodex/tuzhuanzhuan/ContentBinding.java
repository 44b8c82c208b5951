/*
 * Data binding for a layout whose six clickable views are driven by one ResultActions handler. The
 * handler comes in through setVariable or setAction, executeBindings wraps it in six Function0
 * listeners and attaches them with BindingAdapters.bindClick, and mDirtyFlags carries pending work
 * between these calls under the object lock.
 */
package com.obrodex.tuzhuanzhuan;

import kotlin.jvm.functions.Function0;
import androidx.databinding.DataBindingComponent;
import android.view.View;

public class ContentBinding extends QuickTransformResultDecryptionBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 7 to 15 come from this
     * table, and slots 0 to 6 hold the root and the six views whose binding tags the constructor
     * clears. The tv_title id comes from the rectification library's R class, not this module's.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirm_button, 7);
        sViewsWithIds.put(com.hd.rectificationlib.R.id.tv_title, 8);
        sViewsWithIds.put(R.id.upgrade_layout, 9);
        sViewsWithIds.put(R.id.share_desc, 10);
        sViewsWithIds.put(R.id.result_title, 11);
        sViewsWithIds.put(R.id.view_062d, 12);
        sViewsWithIds.put(R.id.expired_desc, 13);
        sViewsWithIds.put(R.id.btn_container, 14);
        sViewsWithIds.put(R.id.root_layout, 15);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public ConfirmActionWrapper onConfirmClick;
    public EditActionWrapper onEditClick;
    public DeleteActionWrapper onDeleteClick;
    public ShareActionWrapper onShareClick;
    public MoveActionWrapper onMoveClick;
    public CancelActionWrapper onCancelClick;

    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        // Sizes the array at 16, one slot for each index 0 to 15 used below, and passes no include
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to a fixed view type and passed in the superclass's parameter order, so a
     * slot number that disagrees with the table or the layout's tags throws ClassCastException
     * here.
     */
    private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.obrodex.tuzhuanzhuan.ui.view.CustomToggleButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the binding tags that let mapBindings find these seven views.
        this.confirmButton.setTag(null);
        this.tvDecryption.setTag(null);
        this.ivFileIcon.setTag(null);
        this.btnSave.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        // Registers this binding on the root view under the library's dataBinding key so it can be
        // looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass, which binds null listeners unless setAction is called before
        // it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x2, the bit no variable owns, rather than ORing, so the next
        // pass always enters its 0x3 branches.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; it is read under the same lock that executeBindings uses
        // to clear the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and cast to ResultActions, so a value of another type
        // throws ClassCastException; any other id returns false so the caller knows it was
        // ignored.
        if (2 == variableId) {
            setAction((ResultActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(ResultActions Handler) {
        // The field is stored before bit 0x1 is raised, so a pass scheduled by requestRebind reads
        // the new handler; notifyPropertyChanged(2) informs observers of variable 2.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setAction call made during this pass
        // raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultActions handler = mHandler;
        Function0 handlerConfirm = null;
        Function0 handlerEdit = null;
        Function0 handlerDelete = null;
        Function0 handlerShare = null;
        Function0 handlerMove = null;
        Function0 handlerCancel = null;
        // Either bit rebuilds all six listeners; for example, after the constructor the flags are
        // 0x2, 0x2 & 0x3 = 2, and the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null handler every local stays null and each view is bound to null; otherwise
            // the same wrapper objects are reused across passes and only their value field
            // changes.
            if (handler != null) {
                // read handler::confirm
                if (onConfirmClick == null) {
                    onConfirmClick = new ConfirmActionWrapper();
                }
                onConfirmClick.value = handler;
                handlerConfirm = onConfirmClick;
                // read handler::edit
                if (onEditClick == null) {
                    onEditClick = new EditActionWrapper();
                }
                onEditClick.value = handler;
                handlerEdit = onEditClick;
                // read handler::delete
                if (onDeleteClick == null) {
                    onDeleteClick = new DeleteActionWrapper();
                }
                onDeleteClick.value = handler;
                handlerDelete = onDeleteClick;
                // read handler::share
                if (onShareClick == null) {
                    onShareClick = new ShareActionWrapper();
                }
                onShareClick.value = handler;
                handlerShare = onShareClick;
                // read handler::move
                if (onMoveClick == null) {
                    onMoveClick = new MoveActionWrapper();
                }
                onMoveClick.value = handler;
                handlerMove = onMoveClick;
                // read handler::cancel
                if (onCancelClick == null) {
                    onCancelClick = new CancelActionWrapper();
                }
                onCancelClick.value = handler;
                handlerCancel = onCancelClick;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets one wrapper whose invoke forwards a click to one handler method.
            com.obrodex.tuzhuanzhuan.BindingAdapters.bindClick(this.confirmButton, handlerConfirm);
            com.obrodex.tuzhuanzhuan.BindingAdapters.bindClick(this.tvDecryption, handlerShare);
            com.obrodex.tuzhuanzhuan.BindingAdapters.bindClick(this.ivFileIcon, handlerMove);
            com.obrodex.tuzhuanzhuan.BindingAdapters.bindClick(this.btnSave, handlerCancel);
            com.obrodex.tuzhuanzhuan.BindingAdapters.bindClick(this.deleteButton, handlerDelete);
            com.obrodex.tuzhuanzhuan.BindingAdapters.bindClick(this.editButton, handlerEdit);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmActionWrapper implements Function0 {
        /**
         * executeBindings sets this before the wrapper reaches any view; invoke forwards to one
         * handler method and returns null as its Function0 result.
         */
        public ResultActions value;
        @Override
        public Object invoke(){
            this.value.goHome();
            return null;
        }
    }
    public static class EditActionWrapper implements Function0 {
        public ResultActions value;
        @Override
        public Object invoke(){
            this.value.editName();
            return null;
        }
    }
    public static class DeleteActionWrapper implements Function0 {
        public ResultActions value;
        @Override
        public Object invoke(){
            this.value.share();
            return null;
        }
    }
    public static class ShareActionWrapper implements Function0 {
        public ResultActions value;
        @Override
        public Object invoke(){
            this.value.showProgress();
            return null;
        }
    }
    public static class MoveActionWrapper implements Function0 {
        public ResultActions value;
        @Override
        public Object invoke(){
            this.value.openFile();
            return null;
        }
    }
    public static class CancelActionWrapper implements Function0 {
        public ResultActions value;
        @Override
        public Object invoke(){
            this.value.saveFile();
            return null;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
