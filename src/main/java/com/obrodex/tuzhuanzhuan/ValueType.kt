/*
 * Describes a request by its type, source supplier, header map and an optional body.
 */
package com.obrodex.tuzhuanzhuan

interface ValueType {
    val type: RequestType

    val source: SourceSupplier

    val headers: Map<ClassRef?, ConstantValue<*>?>

    val body: Body?
}
