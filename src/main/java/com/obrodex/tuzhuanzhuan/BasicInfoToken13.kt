/*
 * Gson TypeToken subclass that captures PersonalInfo.BasicInfo for generic-aware parsing.
 */
package com.obrodex.tuzhuanzhuan

import com.google.gson.reflect.TypeToken
import com.hd.rectificationlib.model.PersonalInfo

class BasicInfoToken13 : TypeToken<PersonalInfo.BasicInfo>()
