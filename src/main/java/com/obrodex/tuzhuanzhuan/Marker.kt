/*
 * Empty interface with no members; SubMarker extends it.
 */
package com.obrodex.tuzhuanzhuan

interface Marker
