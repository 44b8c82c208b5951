/*
 * Flattens adapters into groups and maps list positions back to them. Each added item gets a key
 * equal to its insertion count and an offset of key times 1000. getItem divides a position by 1000
 * to find that key. Enabled items are wrapped in an ExpandHeader before being flattened.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TreeNodeAdapter extends AdapterHelper2 {

    public Map<Integer, BaseListAdapter> items = new TreeMap<>();
    public int count = 0;

    public TreeNodeAdapter(MultiTypeAdapter hybridAdapter, BaseListAdapter... items) {
        super(hybridAdapter);
        if (items == null) {
            rebuildPositions();
        } else {
            itemGroups.addAll(expandItems(items));
            addGroups(itemGroups);
        }
    }

    @Override
    public void addItem(BaseListAdapter item) {
        // Keys are spaced 1000 apart. For example, the third item added gets key 2 and footerCount
        // 2000, and position 2005 then maps back to it.
        item.footerCount = (count * 1000);
        this.items.put(count, item);
        count++;
    }

    @Override
    public void onClearPositions() {
        items.clear();
        count = 0;
    }

    @Override
    public BaseListAdapter getItem(int listPosition) {
        int key = listPosition / 1000;
        if (items.containsKey(key)) {
            return items.get(key);
        } else {
            // A position whose key was never added, for example after clearing without re-adding,
            // throws here.
            throw new RuntimeException("After the data changes, must be called notifyXXX");
        }
    }

    /**
     * Adds the adapter and every adapter attached after it to the list.
     */
    public final void collectNodes(BaseListAdapter adapter, List<BaseListAdapter> items) {
        if (adapter == null) return;
        items.add(adapter);
        collectNodes(adapter.getAttachedAdapter(), items);
    }

    public List<BaseListAdapter> expandItems(BaseListAdapter... items) {
        List<BaseListAdapter> source = new ArrayList<>();
        for (BaseListAdapter item : items) {
            // An enabled item gets a new ExpandHeader registered as its count listener. That
            // header, not the item, then starts the collected chain.
            if (item.enabled) {
                ExpandHeader current = new ExpandHeader();
                if (!item.countListeners.contains(current)) {
                    item.countListeners.add(current);
                }
                current.source = item;
                collectNodes(current, source);
            } else {
                collectNodes(item, source);
            }
        }
        return source;
    }
}
