/*
 * Gets and stores the forever VipPackage in AppPreferences, falling back to PackageForever.
 */
package com.obrodex.tuzhuanzhuan.model.bean

import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.global.PackageForever
import com.obrodex.tuzhuanzhuan.global.VipPackage

object ForeverPkgProvider {
    fun get(): VipPackage {
        // A stored id of 0 counts as nothing saved, so PackageForever is returned instead.
        if (AppPreferences.foreverPkg.id == 0) {
            return PackageForever
        }
        return AppPreferences.foreverPkg
    }

    fun save(vipPackage: VipPackage) {
        AppPreferences.foreverPkg = vipPackage
    }
}
