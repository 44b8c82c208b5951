/*
 * Gson TypeToken subclass that captures the String type for JSON parsing.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class StringToken6 : TypeToken<String>()
