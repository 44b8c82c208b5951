package com.hd.trans.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network watcher for devices below API 24: the connectivity broadcast tells the listener whether
 * a network is connected.
 */
public class NetworkChangedReceiver extends BroadcastReceiver {
    private final INetChangeListener listener;

    public NetworkChangedReceiver(INetChangeListener listener) {
        this.listener = listener;
    }

    /** listener must be a Context (the module's activities are); it unregisters the receiver given back. */
    public static NetworkChangedReceiver registerObserver(INetChangeListener listener) {
        NetworkChangedReceiver receiver = new NetworkChangedReceiver(listener);
        ((Context) listener).registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        listener.onNetChanged(info != null && info.isConnected());
    }
}
