package com.hd.trans.network;

/** Told when the device's network comes or goes. */
public interface INetChangeListener {
    void onNetChanged(boolean isConnected);
}
