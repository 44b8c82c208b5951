/*
 * Final class with no members, declaring nothing to use.
 */
package com.obrodex.tuzhuanzhuan;

public final class Utility {
}
