/*
 * Opens a camera2 capture session on the held CameraDevice and picks its kind from the request. A
 * request with an input configuration gets a reprocessable session, one with session type 1 gets a
 * constrained high-speed session, and any other gets a regular one. The state callback is wrapped
 * so its events go to the request's executor, and the Handler comes from the parameters the base
 * class holds.
 */
package com.obrodex.tuzhuanzhuan;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;
import java.util.Objects;

public class CameraSessionConfigurator extends CameraSessionBase {
    public CameraSessionConfigurator(CameraDevice cameraDevice, Object obj) {
        super(cameraDevice, obj);
    }

    @Override
    public void configureSession(CaptureRequest2 captureRequest2) throws CameraAccessException {
        CameraSessionBase.checkPreconditions(this.cameraDevice, captureRequest2);
        CaptureSessionCallbacks.ExecutorStateCallback stateCallback = new CaptureSessionCallbacks.ExecutorStateCallback(captureRequest2.getExecutor(), captureRequest2.getStateCallback());
        List<Surface> surfaces = CameraSessionBase.unpackSurfaces(captureRequest2.getOutputConfigurations());
        // The cast requires implParams to be HandlerParams, otherwise it throws
        // ClassCastException; a null value gets past the cast and is rejected by the next line
        // with NullPointerException.
        CameraSessionBase.HandlerParams handlerParams = (CameraSessionBase.HandlerParams) this.implParams;
        Objects.requireNonNull(handlerParams);
        Handler handler = handlerParams.handler;
        InputConfigHolder inputConfigHolder = captureRequest2.getInputConfiguration();
        // The input configuration is checked before the session type, so a request that has one
        // and also has session type 1 still gets a reprocessable session.
        if (inputConfigHolder != null) {
            InputConfiguration inputConfiguration = (InputConfiguration) inputConfigHolder.impl.unwrap();
            Objects.requireNonNull(inputConfiguration);
            this.cameraDevice.createReprocessableCaptureSession(inputConfiguration, surfaces, stateCallback, handler);
        } else if (captureRequest2.getSessionType() == 1) {
            this.cameraDevice.createConstrainedHighSpeedCaptureSession(surfaces, stateCallback, handler);
        } else {
            this.cameraDevice.createCaptureSession(surfaces, stateCallback, handler);
        }
    }
}
