/*
 * Callback interface with one method that receives an OcrResultFragment.
 */
package com.obrodex.tuzhuanzhuan;

public interface OcrResultListener2 {

    void onResult(OcrResultFragment fragment);//参数是OcrResultFragment 类型的使用
}
