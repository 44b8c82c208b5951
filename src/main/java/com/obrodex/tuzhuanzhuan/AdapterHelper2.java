/*
 * Merges several list adapters into one MultiTypeAdapter by giving each group an offset,
 * headerCount, into the combined position range. Change events from a group arrive through the
 * listener callbacks. Inserts, removals and full changes first rebuild every offset, then forward
 * the notice shifted by that group's offset. findGroup and toLocalPosition turn a combined
 * position back into a group and its local index, using a lookup cache that rebuildPositions
 * clears. Subclasses supply onClearPositions, which runs at the start of each rebuild.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdapterHelper2 implements AdapterChangeListener, DataObserver {
    public final MultiTypeAdapter adapter;
    /**
     * Total item count across all groups, reset to zero and summed again on each rebuild.
     */
    public int itemCount;
    /**
     * Maps a combined position to the group that owns it; entries hold only until the next rebuild
     * clears them.
     */
    public Map<Integer, BaseListAdapter> positionCache = new HashMap();
    public List<BaseListAdapter> itemGroups = new ArrayList();
    public List<Integer> positionList = new ArrayList();

    @Override
    public void onItemRangeChanged(BaseListAdapter recyclerAdapter, int start, int count, int adapterPosition) {
        // Passes adapterPosition as the start and count unchanged.
        this.adapter.notifyItemRangeChanged(adapterPosition, count);
    }

    

    public abstract void onClearPositions();

    public AdapterHelper2(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemRangeChanged(BaseListAdapter recyclerAdapter, int start, int count, int adapterPosition, Object payload) {
        this.adapter.notifyItemRangeChanged(adapterPosition, count, payload);
    }

    @Override
    public void onItemRangeInserted(BaseListAdapter recyclerAdapter, int start, int count) {
        rebuildPositions();
        // The group's offset plus the local start gives the combined position, e.g. offset 3 and
        // start 1 give 4.
        int itemGroupPosition = recyclerAdapter.headerCount + start;
        // Every insert, including one at combined position 0, sends an insert notice.
        if (itemGroupPosition >= 0) {
            this.adapter.notifyItemRangeInserted(itemGroupPosition, count);
        }
        MultiTypeAdapter multiTypeAdapter = adapter;
        // After the insert notice, items from the insert point on are marked changed with the
        // size-update payload.
        multiTypeAdapter.notifyItemRangeChanged(itemGroupPosition, itemCount,"AdapterHelpImpl_ADAPTER_SIZE_UPDATE_PAYLOAD");
    }

    @Override
    public void onItemRangeRemoved(BaseListAdapter recyclerAdapter, int start, int count) {
        rebuildPositions();
        int itemGroupPosition = recyclerAdapter.headerCount + start;
        // The removed range is shifted by the offset from the rebuild, which is done before this
        // line.
        adapter.notifyItemRangeRemoved(itemGroupPosition, count);
        adapter.notifyItemRangeChanged(itemGroupPosition, itemCount,"AdapterHelpImpl_ADAPTER_SIZE_UPDATE_PAYLOAD");
    }

    @Override
    public void onItemRangeMoved(BaseListAdapter recyclerAdapter, int from, int to) {
        // A move keeps every group's size, so no rebuild is done here; both ends are shifted by
        // the group's offset.
        adapter.notifyItemMoved(recyclerAdapter.headerCount + from, recyclerAdapter.headerCount + to);
    }

    @Override
    public void onChanged(BaseListAdapter recyclerAdapter) {
        rebuildPositions();
        adapter.notifyDataSetChanged();
    }

    public int toLocalPosition(BaseListAdapter recyclerAdapter, int position) {
        int localPosition = position -  recyclerAdapter.headerCount;
        // A combined position outside this group's range means the group changed without a notify
        // call, so this fails fast instead of returning a wrong index.
        if (localPosition < 0 || localPosition >=  recyclerAdapter.getItemCount()) {
            throw new RuntimeException("After the data changes, " +
                    "must be called notifyXXX");
        }
        return localPosition;
    }

    public BaseListAdapter findGroup(int position) {
        if (positionCache.containsKey(position)) {
            return positionCache.get(position);
        }
        BaseListAdapter findResult = null;
        for (BaseListAdapter next : itemGroups) {
            // Each group covers headerCount up to but not including headerCount plus its size;
            // with groups of 3 and 2, position 4 falls in the second group (3 to 5).
            if (position >= next.headerCount && position < next.headerCount + next.getItemCount()) {
                findResult = next;
                break;
            }
        }
        if (findResult == null) {
            throw new RuntimeException("After the data changes, must be called notifyXXX");
        }
        positionCache.put(position, findResult);
        return findResult;
    }

    public void rebuildPositions() {
        // The subclass hook runs first, then the cache and counts are cleared, and only then are
        // the offsets recomputed.
        onClearPositions();
        positionCache.clear();
        positionList.clear();
        itemCount = 0;
        addGroups( itemGroups);
    }

    public void addGroups( List<BaseListAdapter> adapters) {
        if (adapters != null) {
            if (!adapters.isEmpty()) {
                for (BaseListAdapter next : adapters) {
                    addItem(next);
                    // Checking first keeps the helper registered only once, so a repeated rebuild
                    // does not cause duplicate callbacks.
                    if (!next.observers.contains(this)) {
                        next.observers.add(this);
                    }
                    // Each group's offset is the running total of the groups before it, so sizes 3
                    // and 2 give offsets 0 and 3 and a total of 5.
                    next.headerCount = itemCount;
                    itemCount = next.headerCount + next.getItemCount();
                    List<Integer> list = positionList;
                    ArrayList arrayList = new ArrayList();
                    int count = next.getItemCount();
                    for (int i = 0; i < count; i++) {
                    }
                    list.addAll(arrayList);
                }
                Collections.sort(positionList);
            }
        }
    }
}
