/*
 * Abstract action-mode contract: subclasses supply the title, subtitle, custom view and menu,
 * while a Callback receives the create, prepare, item-click and destroy events. The public active
 * flag and tag object are plain state that any holder of the mode may read or set.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase {
    public boolean active;
    public Object tag;

    /**
     * Each callback method receives the mode instance itself, so one callback object can serve
     * more than one mode.
     */
    public interface Callback {
        boolean onCreate(ActionModeBase actionModeBase, Menu menu);

        void onDestroy(ActionModeBase actionModeBase);

        boolean onItemClicked(ActionModeBase actionModeBase, MenuItem menuItem);

        boolean onPrepare(ActionModeBase actionModeBase, Menu menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptional(boolean z);
}
