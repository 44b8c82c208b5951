/*
 * Boolean test on a value that, unlike Predicate, may throw checked exceptions.
 */
package com.obrodex.tuzhuanzhuan;

public interface ThrowingPredicate<T> {
  boolean test(T paramT) throws Exception;
}
