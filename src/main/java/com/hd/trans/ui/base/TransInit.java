package com.hd.trans.ui.base;

import android.content.Context;

/** Start-up of the translation module: the host hands it its application context. */
public class TransInit {

    private static Context transApplicationContext;

    private final Context context;

    private TransInit(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TransInit Builder(Context context) {
        return new TransInit(context);
    }

    public void build() {
        transApplicationContext = context;
    }

    public static Context getTransApplicationContext() {
        return transApplicationContext;
    }
}
