/*
 * Declares an empty abstract class with no members, usable only as a supertype.
 */
package com.obrodex.tuzhuanzhuan;

public abstract class ScalarSourceBase {
}
