/*
 * Shows a tree of language groups and languages in one list. Group nodes are drawn by a provider
 * registered through the full-span call, language nodes by a child provider, and getItemType gives
 * each node its view type.
 */
package com.hd.trans.framework.languages;

import app.languages.LanguageChildProvider;
import app.languages.LanguageGroupProvider;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.LanguageGroup;
import com.obrodex.tuzhuanzhuan.NodeAdapter;
import com.obrodex.tuzhuanzhuan.TreeNode;

import java.util.List;

public class LanguageDialogAdapter extends NodeAdapter {
    public SolneRoLanguage language;

    public LanguageDialogAdapter() {
        // The group provider is added through addFullSpanNodeProvider and the child provider
        // through addNodeProvider, so the two node kinds are registered differently.
        addFullSpanNodeProvider(new LanguageGroupProvider());
        addNodeProvider(new LanguageChildProvider());
    }

    /**
     * LanguageGroup nodes map to type 0 and SolneRoLanguage nodes to type 1; any other node returns
     * -1.
     */
    @Override
    public int getItemType(List<? extends TreeNode> list, int position) {
        TreeNode node = list.get(position);
        if(node instanceof LanguageGroup) {
            return 0;
        } else if(node instanceof SolneRoLanguage) {
            return 1;
        }
        return -1;
    }
}
