/*
 * Gson TypeToken subclass that captures VipPackage so Gson can read it.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken
import com.obrodex.tuzhuanzhuan.global.VipPackage

class VipPackageToken16 : TypeToken<VipPackage>()
