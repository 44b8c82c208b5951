/*
 * Abstract activity that adds common behaviour on top of TransBaseActivity. It hides the soft
 * keyboard when a tap lands outside the focused EditText and fixes the resource configuration to
 * defaults. It draws content under a transparent status bar and starts BackgroundTaskService. It
 * watches the network with a callback on API 24 and up, or a broadcast receiver below that, and
 * posts an EventBus message with code 700 when the connection returns. Incoming EventBus messages
 * go to handleMessage unless they were posted by the same class. On saving state, it reflectively
 * calls the fragment controller's noteStateNotSaved and caches the lookup for later saves.
 */
package com.hd.trans.ui.base;

import app.activity.EventMessage;
import app.util.AppUtils;
import app.network.NetworkAvailableCallback;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.hd.trans.network.INetChangeListener;
import com.hd.trans.network.NetworkChangedReceiver;
import com.hd.trans.ui.service.BackgroundTaskService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */
public abstract class BaseActivity extends TransBaseActivity implements INetChangeListener {

    /**
     * Built once and reused, so repeated onCreate calls start the same service intent.
     */
    public Intent serviceIntent;

    /**
     * Simple class names at which onSaveInstanceState stops walking up the class hierarchy.
     */
    public String[] activityClassNames = {"Activity", "FragmentActivity"};

    /**
     * The target and the method are cached after the first successful reflective lookup, so later
     * saves call the method directly.
     */
    public Object noteStateTarget;

    public Method noteStateMethod;

    /** The network watcher onCreate registers; onDestroy lets it go. */
    public NetworkAvailableCallback networkCallback;
    /**
     * Set only below API 24. On newer versions networkCallback is used instead.
     */
    public NetworkChangedReceiver networkReceiver;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked. Moves and ups pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean needHideKeyBoard = false;
            final View v = getCurrentFocus();
            if (v != null && (v instanceof EditText)) {
                // 判断点击的是否是EditText
                int[] l = {0, 0};
                v.getLocationInWindow(l);//左上角位置为0,0坐标,计算出孔家位置
                // The bounds are in window coordinates, matching the event's x and y as the
                // activity receives them. For example, an EditText at left 20, top 100, 300 wide
                // and 50 high covers (20,100) to (320,150). A tap at (400,120) hides the keyboard.
                // The comparisons are strict, so a tap exactly on an edge counts as outside.
                int left = l[0],
                        top = l[1],
                        bottom = top + v.getHeight(),
                        right = left + v.getWidth();
                if (ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bottom) {
                    // 点击的是输入框区域，保留点击EditText的事件
                    needHideKeyBoard = false;
                } else {
                    needHideKeyBoard = true;
                }
            }
            if (needHideKeyBoard) {
                // v is non-null here because needHideKeyBoard only becomes true inside the branch
                // that checked v.
                IBinder token = v.getWindowToken();
                if (token != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                v.clearFocus();
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void registerEventBus() {
        // Guarded because EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public Resources getResources() {// 非常简单实现字体大小不跟随系统变化
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void unregisterEventBus() {
        // Not guarded. TransBaseActivity calls it only when needsEventBus is true, which pairs it
        // with registerEventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int version = Build.VERSION.SDK_INT;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets the layout extend under the status bar and asks for dark status bar icons, which
        // suits the transparent bar set below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (serviceIntent == null) {
            serviceIntent = new Intent(this, BackgroundTaskService.class);
        }
        // Called on every onCreate. Starting a service that is already running only delivers
        // another start request.
        startService(serviceIntent);

        if (version >= 24) {
            //增加网络监听，兼容7.0
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            NetworkRequest request = builder.build();
            networkCallback = new NetworkAvailableCallback(this);
            // A NetworkRequest with default builder settings is used. The callback is unregistered
            // in onDestroy.
            connectivityManager.requestNetwork(request, networkCallback);
        } else {
            networkReceiver = NetworkChangedReceiver.registerObserver(this);
        }

        // Also called in onResume, so the screen adaptation is applied again when the activity
        // returns to the front.
        AppUtils.adaptScreen(this, (Application) TransInit.getTransApplicationContext());
    }

    @Override
    public void onDestroy() {
        // Only one of the two watchers is ever set, by the API check in onCreate, so at most one
        // is unregistered.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        } else if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage<?> message) {
        if (message != null) {
            Class<?> cls = message.fromCls;
            // Any activity of the same class drops the message, including the code 700 message
            // that another instance of that class posts on reconnect.
            if (cls != null && cls.equals(getClass()))
                return;
            handleMessage(message);
        }
    }

    /**
     * Hook for subclasses. The default does nothing.
     */
    public void handleMessage(EventMessage<?> message) {
    }

    @Override
    public void onNetChanged(boolean isConnected) {
        if (isConnected) {
            // Posted only when the connection is regained; losing it posts nothing. fromCls is set
            // to this class so the sender and its class ignore the message.
            EventMessage<?> message = new EventMessage<Object>(700, null, getClass());
            EventBus.getDefault().post(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.adaptScreen(this, (Application) TransInit.getTransApplicationContext());
    }


    /**
     * After super saves state, this reflectively calls noteStateNotSaved on the mFragments field
     * of the Activity or FragmentActivity superclass. Every reflective failure is caught and
     * printed, and saving still completes. If neither class name is found, the walk reaches null
     * and the resulting NullPointerException is caught the same way.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (noteStateMethod != null && noteStateTarget != null) {
                noteStateMethod.invoke(noteStateTarget);
                return;
            }
            Class<?> superClass = getClass();
            while (true) {
                superClass = superClass.getSuperclass();
                // Matching uses simple names, so any superclass called "Activity" or
                // "FragmentActivity" in any package stops the walk.
                if (activityClassNames[0].equals(superClass.getSimpleName()) || activityClassNames[1].equals(superClass.getSimpleName()))
                    break;
            }
            Field fragmentField = null;
            try {
                // A missing field throws NoSuchFieldException, which goes to the outer catch.
                fragmentField = superClass.getDeclaredField("mFragments");
                fragmentField.setAccessible(true);
            } finally {
                superClass.getSuperclass();
            }
            noteStateTarget = fragmentField.get(this);
            Method noteStateMethod = null;
            Class<?>[] paramTypes = new Class<?>[0];
            Class<?> fragmentsClass = noteStateTarget.getClass();
            // The method is searched for up the hierarchy of the mFragments value, stopping at
            // Object.
            while (true) {
                if (fragmentsClass == Object.class) {
                    break;
                }
                try {
                    noteStateMethod = fragmentsClass.getDeclaredMethod("noteStateNotSaved", paramTypes);
                    break;
                } catch (Exception e) {
                    fragmentsClass = fragmentsClass.getSuperclass();
                }
            }
            this.noteStateMethod = noteStateMethod;
            // When nothing is found, the cached method stays null, so the whole lookup runs again
            // on the next save.
            if (noteStateMethod != null) {
                noteStateMethod.invoke(noteStateTarget);
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }
}
