/*
 * Abstract mutable set base that leaves size, and iteration, to subclasses.
 */
package com.obrodex.tuzhuanzhuan

import java.util.AbstractSet

abstract class SizeDelegatingSet<E> : AbstractSet<E>(), MutableSet<E>, SizedSetSource {
    override abstract val size : Int
}
