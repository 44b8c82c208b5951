/*
 * Runnable that asks the camera for an auto-exposure precapture sequence. If the controller's
 * session is inactive, it fails the completer when there is one and stops. Otherwise it builds one
 * capture request with the repeating flag set, the precapture trigger option, and a callback tied
 * to the session and completer, and submits that request to the capture session.
 */
package com.obrodex.tuzhuanzhuan;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;

import java.util.Collections;
import java.util.List;

public final class PrecaptureTrigger implements  Runnable {
    public final CameraController controller;
    public final FutureCompleter completer;

    public PrecaptureTrigger(CameraController controller, FutureCompleter completer) {
        this.controller = controller;
        this.completer = completer;
    }

    @Override
    public final void run() {
        CameraController cameraController = controller;
        FutureCompleter futureCompleter = completer;
        CameraSession cameraCaptureSession = cameraController.session;
        // With a null completer, the inactive case returns without reporting anything.
        if (!cameraCaptureSession.isActive) {
            if (futureCompleter != null) {
                String string = "Camera is not active.";
                CommonUtils.failWithCancel(string, futureCompleter);
            }
            return;
        }
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.templateType = 1;
        builder.useRepeating = true;
        OptionsBundle create = OptionsBundle.create();
        CaptureRequest.Key TRIGGER = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
        Integer num = 1;
        Config.Option<Integer> templateTypeOption = Camera2Options.TEMPLATE_TYPE_OPTION;
        // Option ids are the prefix plus the request key's name, so this id ends with
        // android.control.aePrecaptureTrigger.
        String optionId = CommonUtils.newBuilderWith("camera2.captureRequest.option.").append(TRIGGER.getName()).toString();
        create.insertOption(new ConfigOption<>(optionId, Object.class, TRIGGER), Config.OptionPriority.OPTIONAL, num);
        Camera2Options camera2Impl = new Camera2Options(ImmutableOptionsBundle.from(create));
        builder.addCamera2Options(camera2Impl);
        // The callback is given the same session and completer that this runnable holds.
        CaptureCallback2 camera2Impl2 = new CaptureCallback2(cameraCaptureSession, futureCompleter);
        builder.addCaptureCallback(camera2Impl2);
        CaptureConfig c = builder.build();
        List<CaptureConfig> collection = Collections.singletonList(c);
        cameraCaptureSession.captureSession.submitCaptureRequests(collection);
    }

}
