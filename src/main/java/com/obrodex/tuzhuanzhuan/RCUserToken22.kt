/*
 * Gson TypeToken subclass that captures RCUser so Gson can read it.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken
import com.obrodex.tuzhuanzhuan.model.bean.RCUser

class RCUserToken22 : TypeToken<RCUser>()
