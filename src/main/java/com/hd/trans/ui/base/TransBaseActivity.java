/*
 * Abstract activity that every screen builds on. In onCreate it creates a Handler, ActivityHolder
 * and DialogManager, optionally registers with EventBus, and sets the layout from getLayoutId
 * before initView and initData. It then creates a PermissionHelper2. hideLoadingDelayed keeps a
 * loading dialog up until at least 1000 ms after startTime, using the handler to post a delayed
 * dismissal. onDestroy clears the handler, dismisses the dialog immediately, unregisters from
 * EventBus and releases resources. showPermissionTip shows a bottom dialog listing the missing
 * permission groups and requests only those still denied.
 */
package com.hd.trans.ui.base;

import app.ui.helper.Callback;
import app.trans.core.base.helper.ActivityHelper;
import app.ui.helper.ActivityHolder;
import app.ui.helper.DialogManager;
import app.utils.ShareCallback;
import app.util2.PermissionHelper2;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hd.trans.R;
import com.hd.trans.framework.rom.PermissionFragment;
import com.obrodex.tuzhuanzhuan.DismissLoadingRunnable;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

/**
 * Activity基类
 */
public abstract class TransBaseActivity extends RxAppCompatActivity {

    public ActivityHolder presenter;

    public DialogManager dialogHelper;

    /**
     * Reference time in elapsedRealtime milliseconds for hideLoadingDelayed. It should be set when
     * loading starts; at its default of 0 the elapsed time is normally well past 1000 ms, so
     * dismissal happens at once.
     */
    public long startTime = 0;

    public Intent intent;

    public PermissionHelper2 permissionHelper;


    public TransBaseActivity() {
        String name = this.getClass().getSimpleName();
    }


    /**
     * Returning 0 skips setContentView, initView and initData entirely.
     */
    public abstract int getLayoutId();


    public abstract void initView();


    public abstract void initData(Bundle savedInstanceState);

    /**
     * Created in onCreate and set to null in onDestroy. Once it is null, hideLoadingDelayed always
     * dismisses immediately.
     */
    public Handler handler;

    /**
     * For example, 300 ms after startTime the delay is 1000 - 300 = 700 ms and the dismissal is
     * posted. After 1500 ms the delay is -500, clamped to 0, so the dialog is dismissed at once.
     * immediate=true always dismisses at once.
     */
    public void hideLoadingDelayed(boolean immediate, Callback callback) {
        int time = 1000 - (int) (SystemClock.elapsedRealtime() - startTime);
        time = Math.max(0, time);

        if (time > 0 && handler != null && !immediate) {
            handler.postDelayed(new DismissLoadingRunnable(this, callback), time);
        } else {
            dismissLoading(callback);
        }
    }

    public void hideLoading() {
        hideLoadingDelayed(true, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // new Handler() binds to the looper of the calling thread, which is the main thread in
        // onCreate.
        if (handler == null)
            handler = new Handler();

        presenter = new ActivityHolder(this);
        dialogHelper = new DialogManager(this);

        ActivityHelper helper = new ActivityHelper();

        // The same needsEventBus check runs in onDestroy, so registration and unregistration stay
        // paired as long as the method returns a constant.
        if (needsEventBus())
            registerEventBus();

        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // intent is captured before setContentView, and initView runs before initData.
            // Subclasses can therefore read the intent and use their views while loading data.
            intent = getIntent();

            setContentView(layoutId);

            initView();
            initData(savedInstanceState);
        }
        // Created after initView and initData, so permissionHelper is still null inside those two
        // methods.
        permissionHelper = new PermissionHelper2(getSupportFragmentManager());

    }


    @Override
    public void onDestroy() {
        // Pending handler work, including delayed dismissals, is dropped. The handler is then
        // nulled so hideLoading takes the immediate path.
        super.onDestroy();

        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        hideLoading();

        if (needsEventBus())
            unregisterEventBus();

        releaseResources();
    }

    public abstract void releaseResources();


    /**
     * Subclasses override this to return true when they subscribe to EventBus.
     */
    public boolean needsEventBus() {
        return false;
    }


    public abstract void registerEventBus();


    public abstract void unregisterEventBus();

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Activity已经存在的情况下，Intent跳转页面及传递参数
        setIntent(intent);
        // Keeps the intent field in step with the intent just set, so later reads see the new
        // extras.
        this.intent = getIntent();
    }

    /**
     * 显示权限提示窗并请求权限
     */
    public void showPermissionTip(String[] permissions, int requestCode, ShareCallback callback){
        final Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);

        //填充对话框的布局
       View inflate = LayoutInflater.from(this).inflate(R.layout.permission_tip_layout, null);
        LinearLayout xiangji = (LinearLayout) inflate.findViewById(R.id.xiangji);
        LinearLayout maikefeng = (LinearLayout) inflate.findViewById(R.id.maikefeng);
        LinearLayout cunchu = (LinearLayout) inflate.findViewById(R.id.cunchu);

        ArrayList<String> needReqPermissions = new ArrayList<>();
        // If every permission is already granted, no row is made visible, but the dialog is still
        // shown.
        for (String permission : permissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                needReqPermissions.add(permission);
            }
        }
        for (String needReqPermission : needReqPermissions) {
            if(needReqPermission.equals(Manifest.permission.RECORD_AUDIO)){
                maikefeng.setVisibility(View.VISIBLE);
            }else if(needReqPermission.equals(Manifest.permission.CAMERA)){
                xiangji.setVisibility(View.VISIBLE);
            }else {
                cunchu.setVisibility(View.VISIBLE);
            }
        }

        TextView topButton = (TextView) inflate.findViewById(R.id.retry);
        ImageView closeDialog = (ImageView) inflate.findViewById(R.id.close);

        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionFragment fragment = permissionHelper.permissionFragment;
                fragment.callback = callback;
                // requestCode is a static field on PermissionFragment, so a later call overwrites
                // the value an earlier, still-pending request set.
                PermissionFragment.requestCode = requestCode;
                ArrayList<String> deniedPermissions = new ArrayList<>();
                // The check is repeated because the user may have granted permissions while the
                // dialog was open.
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    ShareCallback grantedCallback = fragment.callback;
                    if (grantedCallback != null) {
                        grantedCallback.notifyCode(PermissionFragment.requestCode);
                    }
                } else {
                    fragment.requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), PermissionFragment.requestCode);
                }
            }
        });
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在屏幕下方

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Uses the system display metrics, which the app's configuration overrides do not affect.
        // For example, a 1080-pixel-wide screen gives a dialog 972 pixels wide.
        layoutParams.width = (int)(Resources.getSystem().getDisplayMetrics().widthPixels*0.9);
        // The attributes are applied after show, on the window the dialog is already using.
        dialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * The dialog is closed before the callback runs, so the callback sees the loading dialog
     * already dismissed.
     */
    private void dismissLoading(Callback callback) {
        dialogHelper.dismissDialog();

        if (callback != null)
            callback.execute();
    }

    /**
     * Static bridge that exposes the private dismissLoading to callers outside this class.
     */
    public static void dismissLoadingFor(TransBaseActivity activity, Callback callback) {
        activity.dismissLoading(callback);
    }

}
