/*
 * Gson TypeToken subclass that captures the Long type for JSON parsing.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken

class LongToken1 : TypeToken<Long>()
