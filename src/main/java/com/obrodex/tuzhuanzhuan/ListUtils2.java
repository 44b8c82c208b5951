/*
 * Static list helpers: one joins two string lists, and one maps a list of Item objects to empty
 * strings.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListUtils2 {
    public static List<String> concat(List<String> first, List<String> second) {
        // Null is treated as empty: the other list is returned as the same object, not copied, and
        // two nulls give null.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        int size = first.size();
        // Example: 2 and 3 elements give 5, which is passed to the PresizedList constructor before
        // both lists are added in order.
        int size2 = size + second.size();
        PresizedList<String> presizedList = new PresizedList<>(size2);
        presizedList.addAll(first);
        presizedList.addAll(second);
        // The combined list is copied into a new ArrayList, so the caller gets an ArrayList
        // whatever PresizedList is.
        return new ArrayList(presizedList);
    }

    // One empty string per item; items must not be null.
    public static List<String> toEmptyStrings(List<Item> list) {
        // A null list gives null back rather than an empty list.
        if (list == null) {
            return null;
        }
        // Sized to the input, so the output has exactly one entry per input item.
        ArrayList arrayList = new ArrayList(list.size());
        for (Item item : list) {
            Objects.requireNonNull(item);
            arrayList.add("");
        }
        return arrayList;
    }
}
