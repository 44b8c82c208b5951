/*
 * Declares an empty interface that requires nothing of its implementers.
 */
package com.obrodex.tuzhuanzhuan

interface Marker3 {

}
