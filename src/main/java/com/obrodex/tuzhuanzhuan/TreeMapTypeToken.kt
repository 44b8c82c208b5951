/*
 * Captures the generic TreeMap<String, Any?> type for Gson, so decoded keys stay sorted.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

import java.util.TreeMap

class TreeMapTypeToken : TypeToken<TreeMap<String, Any?>>()
