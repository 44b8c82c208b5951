/*
 * An open subclass of SignatureBase that adds no members of its own.
 */
package com.obrodex.tuzhuanzhuan

open class DefaultSignature : SignatureBase()
