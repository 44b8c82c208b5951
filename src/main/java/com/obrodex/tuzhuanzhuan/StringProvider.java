/*
 * Single-method interface that supplies a string on demand through provide.
 */
package com.obrodex.tuzhuanzhuan;

public interface StringProvider {
    String provide();
}
