package com.obrodex.tuzhuanzhuan;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface u5e08u6674<V> {
    /**
     * Reads one value of type V; IO errors reach the caller.
     */
    V 晴(JsonReader jsonReader, float factor) throws IOException;
}
