/*
 * Declares one call that injects dependencies into a ContainerActivity.
 */
package com.obrodex.tuzhuanzhuan;

import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity;

public interface ActivityInjector {
    void injectActivity(ContainerActivity containerActivity);
}
