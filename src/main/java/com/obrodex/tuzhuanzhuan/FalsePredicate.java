/*
 * Item predicate that rejects every item; the constructor's boolean argument is never read, and
 * FALSE is a shared instance.
 */
package com.obrodex.tuzhuanzhuan;

public class FalsePredicate implements ItemPredicate{
    public FalsePredicate(boolean b) {

    }

    public static final ItemPredicate FALSE = new FalsePredicate(false);

    @Override
    public boolean test(Item honor) {
        return false;
    }
}
