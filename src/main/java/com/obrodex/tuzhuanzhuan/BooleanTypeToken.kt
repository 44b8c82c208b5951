/*
 * Subclassing TypeToken lets Gson read the Boolean type argument at runtime.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>() {
}
