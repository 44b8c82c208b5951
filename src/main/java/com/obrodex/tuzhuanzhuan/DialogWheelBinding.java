/*
 * Declares the wheel of RCTranLangType items and its cancel and confirm TextViews as public final
 * fields. The protected constructor sets them once from views a subclass has already looked up,
 * and ViewDataBinding keeps the root and the rebind cycle.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType;
import com.obrodex.tuzhuanzhuan.ui.view.WheelView;

/** Abstract binding of layout/dialog_wheel.xml (DialogWheelBinding2): the language wheel and its two buttons. */
public abstract class DialogWheelBinding extends ViewDataBinding {
    public final WheelView<RCTranLangType> wheelView;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    protected DialogWheelBinding(Object bindingComponent, View root, int localFieldCount, WheelView<RCTranLangType> wheelView,
                                 TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.wheelView = wheelView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
