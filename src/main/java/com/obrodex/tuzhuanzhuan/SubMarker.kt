/*
 * Empty interface that adds nothing beyond extending Marker.
 */
package com.obrodex.tuzhuanzhuan

interface SubMarker : Marker
