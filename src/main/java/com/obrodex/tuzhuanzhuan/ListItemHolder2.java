/*
 * List holder that passes its ListView to BaseListHolder and also keeps it in its own field typed
 * as ListView.
 */
package com.obrodex.tuzhuanzhuan;

import android.widget.ListView;

public class ListItemHolder2 extends BaseListHolder {
    public final ListView listView;

    public ListItemHolder2(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
