/*
 * Gson TypeToken subclass that captures the Int type for JSON parsing.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class IntToken8 : TypeToken<Int>()
