/*
 * A marker interface that adds no members beyond those of SubMarker.
 */
package com.obrodex.tuzhuanzhuan

public interface ConfigurableRule : SubMarker
