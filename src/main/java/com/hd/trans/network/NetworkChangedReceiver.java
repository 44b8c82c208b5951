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

    /** listener must be a Context (the module's activities are). */
    public static void registerObserver(INetChangeListener listener) {
        ((Context) listener).registerReceiver(new NetworkChangedReceiver(listener),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        listener.onNetChanged(info != null && info.isConnected());
    }
}
