package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.MutableLiveData;

import com.obrodex.tuzhuanzhuan.model.bean.RCFilter;
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCropImageInnerFragment;

/** The multi-page crop screen that hosts the RCCropImageInnerFragment pages and shares their state with them. */
public interface CropContract {
    /** the page in front registers as it resumes */
    void registerFragment(RCCropImageInnerFragment fragment);

    /** true while a finger is down on the crop view (paging is locked then) */
    MutableLiveData<Boolean> getTouchDownState();

    /** the crop-all (whole image) mode of the page in front */
    MutableLiveData<Boolean> getCropAllLiveData();

    /** true while the filter panel shows */
    MutableLiveData<Boolean> getFilterEnabledLiveData();

    /** "apply to all pages" of the filter panel */
    void applyFilter(RCFilter filter);
}
