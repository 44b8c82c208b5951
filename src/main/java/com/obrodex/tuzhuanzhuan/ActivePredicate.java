/*
 * Report predicate that passes an item only when its active flag is true; INSTANCE is one shared
 * instance to reuse.
 */
package com.obrodex.tuzhuanzhuan;

public final class ActivePredicate implements Report.Predicate {
  public static final ActivePredicate INSTANCE = new ActivePredicate();

  @Override
  public final boolean test(Report.Item item) {
    return item.active;
  }
}
