package com.obrodex.tuzhuanzhuan;

/** Action variable of QuickTransformResultDecryptionBinding (ContentBinding): what its six buttons do on the result screen. */
public interface ResultActions {
    void showProgress();

    void goHome();

    void saveFile();

    void editName();

    void openFile();

    void share();
}
