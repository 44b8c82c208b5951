package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.model.bean.RCTranLangType;
import com.zyyoona7.wheelview.WheelView;

/** Binding base of dialog_wheel (TranslateLanguageWheel; impl DialogWheelBinding2): the language wheel, cancel and confirm. */
public abstract class DialogWheelBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final WheelView<RCTranLangType> wheelView;

    public DialogWheelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel,
            TextView tvConfirm, WheelView<RCTranLangType> wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.wheelView = wheelView;
    }
}
