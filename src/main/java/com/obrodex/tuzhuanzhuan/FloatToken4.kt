/*
 * Gson TypeToken subclass that captures the Float type for JSON parsing.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class FloatToken4 : TypeToken<Float>()
