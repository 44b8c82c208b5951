/*
 * Made for one share-sheet row; a tap passes the adapter's dialog, the adapter and the row's
 * position to the listener in the adapter's result data.
 */
package app.languages;

import android.view.View;

import com.hd.trans.framework.languages.ShareResultAdapter;

/** Hands the tapped share-sheet entry to the sheet's item listener. */
public class ShareResultClickListener implements View.OnClickListener {
    private final ShareResultAdapter adapter;
    private final int position;

    public ShareResultClickListener(ShareResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without result data or a listener the tap is dropped.
        if (adapter.resultData != null && adapter.resultData.itemClickListener != null) {
            adapter.resultData.itemClickListener.onShareItemSelected(adapter.dialog, adapter, position);
        }
    }
}
