/*
 * Implements Tracker while declaring no fields or methods of its own.
 */
package com.obrodex.tuzhuanzhuan;

public final class PlaceholderImpl implements Tracker {}
