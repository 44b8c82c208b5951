/*
 * Holds the views of the watermark settings dialog: a text field, seek bars for size and alpha,
 * five colour swatches, and the retry and confirm buttons. The constructors map and cast the
 * eleven views, and bind routes each click to one method of an ActionCallback. The layout declares
 * no variables, so the binding cycle only keeps one dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/pdf_dialog_water_mark_setting.xml, in the shape the data binding compiler generates. */
public class PdfDialogWaterMarkSettingBinding extends ViewDataBinding {
    /**
     * Slot numbers for the views mapped by id. Slot 0 is the root frame, so these run from 1 to 10
     * and match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_edit, 1);
        sViewsWithIds.put(R.id.size_seek_bar, 2);
        sViewsWithIds.put(R.id.alpha_seek_bar, 3);
        sViewsWithIds.put(R.id.color_black, 4);
        sViewsWithIds.put(R.id.color_white, 5);
        sViewsWithIds.put(R.id.color_blue, 6);
        sViewsWithIds.put(R.id.color_orange, 7);
        sViewsWithIds.put(R.id.color_red, 8);
        sViewsWithIds.put(R.id.retry_button, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
    }
    private final FrameLayout mboundView0;
    public final TextView textEdit;
    public final SeekBar sizeSeekBar;
    public final SeekBar alphaSeekBar;
    public final ImageView colorBlack;
    public final ImageView colorWhite;
    public final ImageView colorBlue;
    public final ImageView colorOrange;
    public final ImageView colorRed;
    public final View retryButton;
    public final View confirmButton;
    private long mDirtyFlags = -1L;

    public PdfDialogWaterMarkSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the array: the root plus ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PdfDialogWaterMarkSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textEdit = (TextView) bindings[1];
        this.sizeSeekBar = (SeekBar) bindings[2];
        this.alphaSeekBar = (SeekBar) bindings[3];
        this.colorBlack = (ImageView) bindings[4];
        this.colorWhite = (ImageView) bindings[5];
        this.colorBlue = (ImageView) bindings[6];
        this.colorOrange = (ImageView) bindings[7];
        this.colorRed = (ImageView) bindings[8];
        this.retryButton = (View) bindings[9];
        this.confirmButton = (View) bindings[10];
        setRootTag(root);
        // Starts dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    /**
     * Wires the views to callback: the text opens the editor (onShow), the colours black, white,
     * blue, orange and red select through onSelect, onHide, onReset, onDismiss and onCancel, the
     * two buttons undo (onRetry) and confirm.
     */
    public void bind(ActionCallback callback) {
        // Each listener reads callback only when clicked, so bind must run before the user can
        // tap. A second call replaces all eight listeners. The seek bars get no listener here.
        textEdit.setOnClickListener(v -> callback.onShow());
        colorBlack.setOnClickListener(v -> callback.onSelect());
        colorWhite.setOnClickListener(v -> callback.onHide());
        colorBlue.setOnClickListener(v -> callback.onReset());
        colorOrange.setOnClickListener(v -> callback.onDismiss());
        colorRed.setOnClickListener(v -> callback.onCancel());
        retryButton.setOnClickListener(v -> callback.onRetry());
        confirmButton.setOnClickListener(v -> callback.confirm());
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
            // This is true from construction until executeBindings first runs, since mDirtyFlags
            // starts at -1 and invalidateAll sets it to 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused and setting one through the generic
        // API has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag is all that
            // hasPendingBindings needs to report false.
            mDirtyFlags = 0;
        }
    }
}
