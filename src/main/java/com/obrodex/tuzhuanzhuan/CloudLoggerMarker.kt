/*
 * Declares an interface that adds nothing beyond what it inherits from BaseMarker.
 */
package com.obrodex.tuzhuanzhuan

interface CloudLoggerMarker : BaseMarker
