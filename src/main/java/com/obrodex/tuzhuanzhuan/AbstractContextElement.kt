/*
 * Base for adapter-factory elements that only store the creator they are keyed by.
 */
package com.obrodex.tuzhuanzhuan

abstract class AbstractContextElement(
    override val key: AdapterFactory.Creator<*>
) : AdapterFactory.Element {
}
