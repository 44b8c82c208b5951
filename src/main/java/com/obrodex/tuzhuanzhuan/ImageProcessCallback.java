/*
 * Marker interface that adds no members to ClassDescriptor; implementing it only tags a type.
 */
package com.obrodex.tuzhuanzhuan;

public interface ImageProcessCallback extends ClassDescriptor {}
