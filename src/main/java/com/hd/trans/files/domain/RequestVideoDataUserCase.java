/*
 * Lifecycle-observing use case whose constructor creates a StorageScanner and whose onDestroy does
 * nothing.
 */
package com.hd.trans.files.domain;

import app.storage.StorageScanner;

import androidx.lifecycle.LifecycleOwner;

public class RequestVideoDataUserCase extends BaseUseCase{

    public RequestVideoDataUserCase(){
        new StorageScanner();
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
