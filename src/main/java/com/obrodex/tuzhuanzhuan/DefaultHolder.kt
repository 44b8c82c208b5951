/*
 * Process-wide mutable default LoadMoreViewHelper, initially a DefaultLoadMoreView instance.
 */
package com.obrodex.tuzhuanzhuan

object DefaultHolder {
    var defaultImpl: LoadMoreViewHelper = DefaultLoadMoreView()
}
