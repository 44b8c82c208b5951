/*
 * Lifecycle-observing use case whose onDestroy does nothing.
 */
package com.hd.trans.files.domain;

import androidx.lifecycle.LifecycleOwner;

public class RequestAudioDataUseCase extends BaseUseCase{
    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
