/*
 * Holds a single mutable, nullable value that can be read or replaced.
 */
package com.obrodex.tuzhuanzhuan

class ValueBox<T>(value: T?) {

    var value: T? = value

}
