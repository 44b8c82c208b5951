/*
 * An empty open class with no members, which other classes may extend.
 */
package com.obrodex.tuzhuanzhuan

open class Placeholder
