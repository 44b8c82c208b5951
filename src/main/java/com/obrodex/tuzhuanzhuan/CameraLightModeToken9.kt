/*
 * Gson TypeToken subclass that captures CameraLightMode so Gson can read it.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken
import com.obrodex.album.camerax.CameraLightMode

class CameraLightModeToken9 : TypeToken<CameraLightMode>()
