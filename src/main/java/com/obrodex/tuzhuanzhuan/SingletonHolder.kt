/*
 * Declares a singleton object with no members.
 */
package com.obrodex.tuzhuanzhuan

object SingletonHolder
