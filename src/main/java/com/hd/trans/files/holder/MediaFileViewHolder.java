package com.hd.trans.files.holder;

import android.view.View;
import android.widget.CheckBox;

import com.hd.trans.R;

/** A row of the picker's media list: icon, name and check box. */
public class MediaFileViewHolder extends BaseViewHolder {

    public MediaFileViewHolder(View itemView) {
        super(itemView);
    }

    /** a bound row starts unchecked */
    public void resetState() {
        ((CheckBox) findView(R.id.media_cb_file)).setChecked(false);
    }

    /** shows the row's check box */
    public void bindExtras() {
        findView(R.id.media_cb_file).setVisibility(View.VISIBLE);
    }

    /** shows the row's icon */
    public void bindIcon() {
        findView(R.id.media_iv_icon).setVisibility(View.VISIBLE);
    }
}
