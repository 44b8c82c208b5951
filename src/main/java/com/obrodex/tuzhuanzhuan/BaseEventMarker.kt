/*
 * Declares an interface with an empty body, so implementing it adds no obligations.
 */
package com.obrodex.tuzhuanzhuan

interface BaseEventMarker {
}
