/*
 * Holds one shared Key2 typed to Transformer, labelled by its string name.
 */
package com.obrodex.tuzhuanzhuan

object ResolutionAnchorHolder {
    val resolutionAnchorKey: Key2<Transformer> = Key2("ResolutionAnchorProvider")
}
