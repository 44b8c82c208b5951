/*
 * Gson TypeToken subclass whose superclass signature records Boolean for runtime lookup.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class BooleanTypeToken4 : TypeToken<Boolean>() {
}
