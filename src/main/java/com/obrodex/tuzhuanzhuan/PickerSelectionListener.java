package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.MainFunctionFragment;
import com.obrodex.tuzhuanzhuan.ui.view.HorizontalPickerView;

/**
 * Stores the adapter and fragment given at construction. Both references are final.
 */
public final class PickerSelectionListener implements HorizontalPickerView.OnSelectionListener {
    public final RecognitionFuncAdapter helper;
    public final MainFunctionFragment fragment;

    public PickerSelectionListener(RecognitionFuncAdapter helper, MainFunctionFragment fragment) {
        this.helper = helper;
        this.fragment = fragment;
    }
}
