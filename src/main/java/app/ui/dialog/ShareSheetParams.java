/*
 * Holds share sheet settings: a maximum item count, an item click listener, and a label-pair list
 * that starts empty.
 */
package app.ui.dialog;

import com.hd.trans.framework.dialog.ShareDialog;
import app.languages.LabelPair;

import java.util.ArrayList;

public class ShareSheetParams {
    public int maxItems;
    public ShareDialog.OnShareItemListener itemClickListener;
    public ArrayList<LabelPair> items = new ArrayList<>();
}
