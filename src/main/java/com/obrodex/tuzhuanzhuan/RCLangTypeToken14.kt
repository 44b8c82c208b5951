/*
 * Gson TypeToken subclass that captures RCLangType so Gson can read it.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken
import com.obrodex.tuzhuanzhuan.model.bean.RCLangType

class RCLangTypeToken14 : TypeToken<RCLangType>()
