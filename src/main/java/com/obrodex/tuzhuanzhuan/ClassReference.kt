/*
 * Adds a read-only ClassDescriptor property to BaseDispatcher and nothing else.
 */
package com.obrodex.tuzhuanzhuan

class ClassReference(val descriptor: ClassDescriptor) : BaseDispatcher()
