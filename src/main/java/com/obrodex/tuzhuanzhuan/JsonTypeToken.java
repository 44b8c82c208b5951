package com.obrodex.tuzhuanzhuan;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

/** The type of a sorted parameter map read from JSON (ConvertObjectToMap), for the app's Gson. */
public class JsonTypeToken extends TypeToken<TreeMap<String, Object>> {
}
