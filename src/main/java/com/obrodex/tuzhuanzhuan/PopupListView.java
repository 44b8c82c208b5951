/*
 * Popup contract to show, dismiss, report visibility and expose its ListView.
 */
package com.obrodex.tuzhuanzhuan;

import android.widget.ListView;

public interface PopupListView {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
