/*
 * Subclassing Gson's TypeToken keeps the Boolean type argument available at runtime.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class BooleanTypeToken22 : TypeToken<Boolean>() {
}
