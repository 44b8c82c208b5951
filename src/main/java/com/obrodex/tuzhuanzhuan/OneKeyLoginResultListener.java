/*
 * Activity result listener that, for any request and result code, posts a one-key-login close
 * event on the KEY_ONE_KEY_LOGIN_CLOSE channel of LiveEventBus.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent;
import com.mobile.auth.gatewayauth.ActivityResultListener;

public final class OneKeyLoginResultListener implements ActivityResultListener {

    /**
     * Shared instance; the listener keeps no state.
     */
    public static final OneKeyLoginResultListener INSTANCE = new OneKeyLoginResultListener();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LiveEventBus.get("KEY_ONE_KEY_LOGIN_CLOSE").post(new RCEvent.OneKeyLoginClose());
    }
}
