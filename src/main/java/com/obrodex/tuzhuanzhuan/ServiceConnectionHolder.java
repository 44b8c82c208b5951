/*
 * Holds a context, a service connection, its state and a callback that receives the connected
 * value along with this holder.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.content.ServiceConnection;

public class ServiceConnectionHolder {
    public ConnectionState connection;
    public Context context = null;
    public ConnectionCallback callback = null;
    public ServiceConnection serviceConnection;

    public interface ConnectionCallback<T> {
        void onConnected(T t, ServiceConnectionHolder holder);
    }
}
