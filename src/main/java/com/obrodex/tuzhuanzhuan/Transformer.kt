/*
 * Declares one operation that turns a node into another node or null.
 */
package com.obrodex.tuzhuanzhuan

interface Transformer {

    fun transform(node: Node): Node?

}
