package com.obrodex.tuzhuanzhuan;

/** Handler variable of PageSettingBinding (the cashier page): the actions its clickable views run. */
public interface SettingHandler {
    void exit();

    void payAli();

    void payWechat();

    void purchaseSelected();

    void openService();
}
