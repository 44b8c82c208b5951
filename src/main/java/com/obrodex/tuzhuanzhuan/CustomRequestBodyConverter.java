/*
 * Serializes a Retrofit request body to JSON through the given Moshi adapter, writing into an
 * in-memory okio buffer. It then wraps the bytes as a body whose media type is JSON in UTF-8.
 */
package com.obrodex.tuzhuanzhuan;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

/** Writes a request body as UTF-8 JSON with the adapter JsonConverterFactory chose. */
public class CustomRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final JsonAdapter<T> adapter;

    public CustomRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        adapter.toJson(JsonWriter.of(buffer), value);
        // readByteString takes all buffered bytes at once, and the body is built from that
        // snapshot, so its length is known up front.
        return RequestBody.create(buffer.readByteString(), MEDIA_TYPE);
    }
}
