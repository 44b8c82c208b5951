package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewKt;

import com.obrodex.tuzhuanzhuan.model.bean.RCSignBean;
import com.obrodex.tuzhuanzhuan.ui.view.sign.SignView;
import com.obrodex.tuzhuanzhuan.ui.view.sign.SignView$setData$1$1;

public final class SignDataTask implements Runnable {
    public SignDataTask(SignView signView, RCSignBean signBean) {
        this.signView = signView;
        this.signBean = signBean;
    }
    public final SignView signView;
    public final RCSignBean signBean;

    @Override
    public final void run() {
        SignView view = signView;
        RCSignBean bean = signBean;
        int viewFlags = SignView.flags;
        // Without a lifecycle owner in the view tree nothing is launched and the data is not
        // applied.
        LifecycleOwner owner = ViewKt.findViewTreeLifecycleOwner(view);
        if (owner != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
            if (lifecycleScope != null) {
                // Launching in the owner's lifecycleScope ties the coroutine to that owner, so it
                // is cancelled when the owner is destroyed.
                CoroutineLauncher.launch(lifecycleScope, null, null, new SignView$setData$1$1(view, bean, null), 3, null);
            }
        }
    }
}
