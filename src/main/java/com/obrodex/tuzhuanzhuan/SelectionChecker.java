/*
 * Three yes-or-no checks on a Disposable: selectable, enabled and visible.
 */
package com.obrodex.tuzhuanzhuan;

public interface SelectionChecker {

    boolean isSelectable(Disposable adapter);

    boolean isEnabledItem(Disposable adapter);

    boolean isVisibleItem(Disposable adapter);
}
