/*
 * A Gson TypeToken that captures String as the target type.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
