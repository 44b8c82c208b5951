package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.fragment.MainFunctionFragment;
import com.obrodex.tuzhuanzhuan.ui.view.HorizontalPickerView;

/**
 * Hands the picker's choice to the camera screen. Both references are final.
 */
public final class PickerSelectionListener implements HorizontalPickerView.OnSelectionListener {
    public final RecognitionFuncAdapter helper;
    public final MainFunctionFragment fragment;

    public PickerSelectionListener(RecognitionFuncAdapter helper, MainFunctionFragment fragment) {
        this.helper = helper;
        this.fragment = fragment;
    }

    /** The function at the picked position becomes the screen's current one. */
    @Override
    public void onSelected(int position) {
        fragment.switchFunction(helper.getFuncs()[position]);
    }
}
