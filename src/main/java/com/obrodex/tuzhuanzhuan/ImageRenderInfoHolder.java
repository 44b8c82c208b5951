/*
 * Declares an empty class with no fields or methods.
 */
package com.obrodex.tuzhuanzhuan;

public class ImageRenderInfoHolder {
}
