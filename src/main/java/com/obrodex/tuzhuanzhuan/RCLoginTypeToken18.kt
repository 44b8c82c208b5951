/*
 * Gson TypeToken subclass that captures RCLoginType so Gson can read it.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken
import com.obrodex.tuzhuanzhuan.model.bean.RCLoginType

class RCLoginTypeToken18 : TypeToken<RCLoginType>()
