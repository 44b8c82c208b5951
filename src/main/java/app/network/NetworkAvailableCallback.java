/*
 * Each time the system reports a usable network, posts an EventMessage to the default EventBus
 * with code 700, a null second argument and the registering activity's class. Subscribers can use
 * that class to tell which activity the event concerns.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import app.activity.EventMessage;
import com.hd.trans.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

    public final BaseActivity activity;

    public NetworkAvailableCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        EventMessage message = new EventMessage(700, null, activity.getClass());
        EventBus.getDefault().post(message);
    }
}
