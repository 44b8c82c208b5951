/*
 * Draws the group header rows of the language picker's node list: each row of item type 0 inflates
 * language_group_item and shows the group's name as its title.
 */
package app.languages;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.LanguageGroup;

/** The header row of a language group (item type 0): its letter or name. */
public class LanguageGroupProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.language_group_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Nodes of type 0 must be LanguageGroup, or the cast fails.
        helper.setText(R.id.title, ((LanguageGroup) item).getName());
    }
}
