/*
 * Declares setters that give a view's compound drawables a tint color list and a tint blending
 * mode.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundDrawableTinter {
    void setSupportCompoundDrawablesTintList(ColorStateList list);

    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode);
}
