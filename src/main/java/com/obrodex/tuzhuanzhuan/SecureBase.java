/*
 * Empty abstract base class with no fields or methods.
 */
package com.obrodex.tuzhuanzhuan;

public abstract class SecureBase {
}
