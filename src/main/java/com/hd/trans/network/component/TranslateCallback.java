package com.hd.trans.network.component;

/** The outcome of one HdTranslateComponent.translationText call. */
public interface TranslateCallback {
    void onTranslateCompleted(String result);

    void onTranslateFailed(int errCode, String errMsg);
}
