/*
 * Gson TypeToken subclass; its generic superclass records Boolean for Gson to read.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class BooleanTypeToken2 : TypeToken<Boolean>() {

}
