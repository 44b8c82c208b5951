/*
 * Handles camera session errors. It releases the failed surface and resets the session's state
 * machine. When the camera id still applies, it rebuilds the session config from the captured id,
 * surface config and resolution, then refreshes.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.Size;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.Objects;

public final class ResetSessionListener implements SessionConfig.ErrorListener {

    /**
     * Captured once in the constructor and reused on every error.
     */
    public final CameraSession owner;

    public final String cameraId;

    public final Size resolution;

    public final PipelineConfig surfaceConfig;

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        final CameraSession cameraSession= this.owner;
        String cameraId= this.cameraId;
        PipelineConfig surfaceConfig= this.surfaceConfig;
        Size size= this.resolution;
        Objects.requireNonNull(cameraSession);
        AppCompatDelegateImpl.u751f.师();

        DeferrableSurface deferrableSurface= cameraSession.surface;
        if (deferrableSurface != null) {
            deferrableSurface.晴();
            // Clearing the field means a later error finds no surface and skips this step.
            cameraSession.surface= null;
        }

        // The reset runs whether or not the rebuild below happens.
        cameraSession.stateMachine.reset();
        // Rebuild the session only while the camera is still the one in use
        if (cameraSession.isValidFor(cameraId)) {
            cameraSession.sessionConfig= cameraSession.buildSessionConfig(cameraId,
                    surfaceConfig,size).build();
            // Called only after sessionConfig holds the new config.
            cameraSession.refresh();
        }
    }

    public ResetSessionListener(CameraSession cameraSession, String cameraId, PipelineConfig surfaceConfig, Size size) {
        this.owner= cameraSession;
        this.cameraId= cameraId;
        this.surfaceConfig= surfaceConfig;
        this.resolution= size;
    }
}
