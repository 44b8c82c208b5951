package app.share;

import android.content.Context;

import com.hd.trans.ui.base.TransInit;

/** Base of the module's request models: the application context their messages are read from. */
public class BaseModel {
    public Context context = TransInit.getTransApplicationContext();
}
