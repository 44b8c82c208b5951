/*
 * Holds one mutable, nullable spec for an ID photo, which starts out unset.
 */
package com.obrodex.tuzhuanzhuan.model.bean

class IDPhotoConfig {
    var specInfo: SpecInfo? = null
}
