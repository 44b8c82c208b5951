/*
 * Gives Gson a TypeToken that captures the Boolean type.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class BooleanTypeToken3 : TypeToken<Boolean>()
