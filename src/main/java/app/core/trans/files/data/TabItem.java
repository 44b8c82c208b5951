package app.core.trans.files.data;

import androidx.fragment.app.Fragment;

/** One tab of the picking screen: its title, icon and page. */
public class TabItem {
    public final String title;
    public final int icon;
    public final Fragment fragment;

    public TabItem(String title, int icon, Fragment fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }
}
