/*
 * Declares one conversion from a u8d8bu6674u56e0 descriptor to a JobNode2.
 */
package com.obrodex.tuzhuanzhuan

interface Converter3 {
   fun convert(descriptor: u8d8bu6674u56e0): JobNode2
}
