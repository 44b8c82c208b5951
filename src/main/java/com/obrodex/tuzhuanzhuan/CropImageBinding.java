/*
 * Holds the four views a crop-image page reaches by field: the crop view, the mode label and icon
 * whose clicks toggle the crop mode, and the save button. A subclass passes them to the
 * constructor, which stores each one in a final field that never changes afterwards.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrodex.tuzhuanzhuan.ui.view.SmartCropImageView;

/** Base type of the crop-image page binding (impl: FragmentCropImageBinding). */
public abstract class CropImageBinding extends ViewDataBinding {
    public final SmartCropImageView cropImageView;
    public final TextView cropModeText;
    public final ImageView cropModeIcon;
    public final View cropSave;

    public CropImageBinding(Object bindingComponent, View root, int localFieldCount,
                            SmartCropImageView cropImageView, TextView cropModeText,
                            ImageView cropModeIcon, View cropSave) {
        // The super call comes first, and ViewDataBinding sizes its table of observed fields from
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.cropImageView = cropImageView;
        this.cropModeText = cropModeText;
        this.cropModeIcon = cropModeIcon;
        this.cropSave = cropSave;
    }
}
