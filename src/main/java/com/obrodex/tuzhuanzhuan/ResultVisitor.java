/*
 * Generic interface that declares no methods, so the interface itself makes no use of its type
 * parameter R.
 */
package com.obrodex.tuzhuanzhuan;

public interface ResultVisitor<R> {}
