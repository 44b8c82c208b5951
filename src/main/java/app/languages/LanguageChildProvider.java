/*
 * Draws leaf rows of the language picker's node list: each row of item type 1 inflates
 * language_child_item and shows its language's name.
 */
package app.languages;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.SolneRoLanguage;

/** A language row (item type 1): its name. */
public class LanguageChildProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.language_child_item;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // Nodes given type 1 must be SolneRoLanguage, or the cast fails.
        helper.setText(R.id.text, ((SolneRoLanguage) item).getName());
    }
}
