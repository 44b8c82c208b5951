/*
 * Static helpers that return a CameraInternal's camera control and internal camera info, each by
 * one call on the given CameraInternal.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraInternal;

public final class CameraInternalsKt {
    public static CameraControl getCameraControl(CameraInternal $this$cameraControl) {
        return $this$cameraControl.苦();
    }

    public static InternalCameraInfo getCameraInfoInternal(CameraInternal $this$cameraInfoInternal) {
        return $this$cameraInfoInternal.续();
    }
}
