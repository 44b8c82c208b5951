/*
 * Gson TypeToken subclass that captures the Boolean type for JSON parsing.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class BooleanToken2 : TypeToken<Boolean>()
