/*
 * Precomputed name sets for matching JSON field names with Lottie's reader, one single-key and one
 * four-key.
 */
package com.obrodex.tuzhuanzhuan;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class JsonKeys {
    public static JsonReader.Options NAME_KEYS = JsonReader.Options.of("a");
    public static JsonReader.Options VALUE_KEYS = JsonReader.Options.of("fc", "sc", "sw", "t");
}
