/*
 * Declares a class with no members, so its instances carry no state.
 */
package com.obrodex.tuzhuanzhuan

class EmptyHolder
