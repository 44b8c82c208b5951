/*
 * Callback that receives a RecognizeApp value through onRecognized.
 */
package com.obrodex.tuzhuanzhuan;

public interface OnRecognizeAppListener {
  void onRecognized(RecognizeApp paramRecognizeApp);
}
