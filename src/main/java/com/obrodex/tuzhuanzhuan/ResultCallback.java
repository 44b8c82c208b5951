/*
 * Callback that receives one ImageRecord through onResult.
 */
package com.obrodex.tuzhuanzhuan;

public interface ResultCallback {

    void onResult(ImageRecord imageRecord);
}
