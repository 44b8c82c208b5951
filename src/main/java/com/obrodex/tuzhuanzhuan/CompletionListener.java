/*
 * Single-method callback that hands an IdPhotoOptionsFragment to its implementer.
 */
package com.obrodex.tuzhuanzhuan;

public interface CompletionListener {
    void onComplete(IdPhotoOptionsFragment fragment);
}
