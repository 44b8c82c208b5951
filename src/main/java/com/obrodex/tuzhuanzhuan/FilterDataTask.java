/*
 * Runnable that holds a filter view, an enabled flag and an OCR result. When run, it launches a
 * coroutine built from them in the lifecycle scope of the view's tree owner. If no lifecycle owner
 * is found for the view, the task does nothing.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewKt;

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean;
import com.obrodex.tuzhuanzhuan.ui.view.FilterView;
import com.obrodex.tuzhuanzhuan.ui.view.FilterView$handlerFilter$1$1;

public final class FilterDataTask implements Runnable {

    public final FilterView filterView;
    public final boolean enabled;
    public final RCOcrResultBean data;

    public FilterDataTask(FilterView filterView, boolean enabled, RCOcrResultBean data) {
        this.filterView = filterView;
        this.enabled = enabled;
        this.data = data;
    }

    @Override
    public final void run() {
        // Fields are copied to locals, and the coroutine receives enabled, data and view in that
        // order.
        FilterView view = this.filterView;
        boolean enabled = this.enabled;
        RCOcrResultBean data = this.data;
        // Launch the filter coroutine in the lifecycle scope of the view's owner, if attached
        LifecycleOwner owner = ViewKt.findViewTreeLifecycleOwner(view);
        if (owner != null) {
            // Work launched in this scope is cancelled when the owner's lifecycle is destroyed.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
            if (lifecycleScope != null) {
                CoroutineBuilders.launch(lifecycleScope, null, null,
                        new FilterView$handlerFilter$1$1(enabled, data, view, null), 3, null);
            }
        }
    }
}
