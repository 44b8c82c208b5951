/*
 * No-op attach listener that ignores both attach and detach calls.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

/**
 * 空的
 */
public class EmptyViewAttachListener implements ViewAttachListener {

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public void onViewDetached(View view) {

    }
}
