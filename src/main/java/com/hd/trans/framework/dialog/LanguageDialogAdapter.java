/*
 * Tree adapter for a language list. Group nodes and language nodes each get their own row
 * provider, and group rows span the full width.
 */
package com.hd.trans.framework.dialog;

import app.languages.LanguageChildProvider;
import app.languages.LanguageGroupProvider;

import androidx.annotation.NonNull;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.LanguageGroup;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.BaseNodeAdapter;

import java.util.List;

public class LanguageDialogAdapter extends BaseNodeAdapter {
    public LanguageDialogAdapter(){
        addFullSpanNodeProvider(new LanguageGroupProvider());
        addNodeProvider(new LanguageChildProvider());
    }

    /**
     * 根据节点类型返回 item type
     */
    @Override
    public int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        // LanguageGroup nodes map to 0, SolneRoLanguage nodes to 1, and any other node to -1. The
        // number decides which registered provider draws the row.
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof LanguageGroup) {
            // 通过判断节点的子类类型返回 viewType
            return 0;
        } else if (baseNode instanceof SolneRoLanguage) {
            return 1;
        }
        return -1;
    }
}
