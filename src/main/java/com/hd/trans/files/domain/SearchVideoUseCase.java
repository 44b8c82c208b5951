/*
 * Use case whose constructor creates a StorageScanner and which keeps BaseUseCase's default
 * lifecycle callbacks.
 */
package com.hd.trans.files.domain;

import app.storage.StorageScanner;

public class SearchVideoUseCase extends BaseUseCase{

    public SearchVideoUseCase(){
        new StorageScanner();
    }



}
