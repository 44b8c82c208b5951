/*
 * Declares an empty open class that other classes may extend.
 */
package com.obrodex.tuzhuanzhuan

open class EmptyHolder2
