/*
 * Shows translation records as text_home_layout rows, with the original text in text_1 and the
 * translation in text_2.
 */
package com.hd.trans.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.TranslateRecord;

import java.util.List;

public class RecordTextAdapter extends BaseQuickAdapter<TranslateRecord, BaseViewHolder> {

    public RecordTextAdapter(@Nullable List<TranslateRecord> data) {
        super(R.layout.text_home_layout, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, TranslateRecord item) {
        // A null item skips binding, so a recycled row keeps whatever text it showed before.
        if (item != null) {
            int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
            helper.setText(R.id.text_1, item.getContentOrig());
            helper.setText(R.id.text_2, item.getContentTranslate());
        }

    }
}
