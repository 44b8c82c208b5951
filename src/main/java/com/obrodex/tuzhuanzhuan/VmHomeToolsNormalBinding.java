package com.obrodex.tuzhuanzhuan;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for layout/vm_home_tools_normal.xml (HomeMenuVm's tool entry): the views of home_menu_item. */
public class VmHomeToolsNormalBinding extends HomeMenuItemBindingImpl {
    public VmHomeToolsNormalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
