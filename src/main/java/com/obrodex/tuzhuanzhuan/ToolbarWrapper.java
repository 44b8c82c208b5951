/*
 * Abstraction over a toolbar-style action bar, declaring what a host needs without fixing an
 * implementation. It covers visibility and animation, title, subtitle, icon, logo and navigation
 * icon setters, display options, custom views, dropdown and navigation mode, embedded tabs, the
 * overflow menu and window callbacks.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.ScrollingTabContainerView;

public interface ToolbarWrapper {
    void animateToVisibility(int i);

    boolean canShowOverflow();

    void collapseActionView();

    void dismissPopup();

    /**
     * Returns a ViewAnimation for the caller to manage, whereas animateToVisibility returns
     * nothing.
     */
    ViewAnimation fadeTo(int i, long j);

    Context getContext();

    CharSequence getCustomTitle();

    View getCustomView();

    boolean getDisplay();

    int getDisplayOptions();

    int getHeight();

    int getIndeterminate();

    Menu getMenu();

    ViewGroup getParentView();

    int getProgress();

    int getTabContainer();

    CharSequence getTitle();

    int getVisibility();

    boolean hasEmbeddedTabs();

    void hideOverflow();

    boolean isInitialized();

    boolean isInitializing();

    boolean isOverflowShowing();

    boolean isShowingOverflow();

    boolean isTitleTruncated();

    /**
     * Takes the menu together with a MenuHandler.Callback; setMenuCallbacks registers callbacks
     * separately, pairing a MenuHandler.Callback with a MenuBuilder.Callback.
     */
    void openMenu(Menu menu, MenuHandler.Callback callback);

    void setBackgroundDrawable(Drawable drawable);

    void setCollapsible(boolean z);

    void setCustomView(View view);

    void setDescription(CharSequence charSequence);

    void setDisplayOptions(int i);

    void setDropdownParams(SpinnerAdapter spinnerAdapter, AdapterView.OnItemSelectedListener onItemSelectedListener);

    void setDropdownSelectedPosition(int i);

    void setEmbeddedTabView(ScrollingTabContainerView scrollingTabContainerView);

    /**
     * Icon, logo and navigation icon each come in two overloads, an int form and a Drawable form.
     */
    void setIcon(int i);

    void setIcon(Drawable drawable);

    void setLogo(int i);

    void setLogo(Drawable drawable);

    void setMenuCallbacks(MenuHandler.Callback callback, MenuBuilder.Callback callback2);

    void setNavigationIcon(int i);

    void setNavigationIcon(Drawable drawable);

    void setNavigationMode(int i);

    void setSearchShown(boolean z);

    void setSubtitleText(CharSequence charSequence);

    void setTitle(CharSequence charSequence);

    void setVisibility(int i);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    void setupToolbarMenu();

    void showOverflow();

    boolean toolbarNavReady();
}
