/*
 * Abstract adapter that reads values of T from a JsonReader and writes them to a JsonWriter, with
 * a Factory that builds an adapter for a type, its annotations and a Moshi instance.
 */
package com.obrodex.tuzhuanzhuan;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class JsonAdapter<T> {


    /**
     * Wraps this adapter so that a JSON null reads as null and a null value writes as JSON null;
     * every other value is delegated to this adapter.
     */
    public final JsonAdapter<T> nullSafe() {
        return new JsonAdapter<T>() {
            @Override public T fromJson(JsonReader reader) throws IOException {
                if (reader.peek() == JsonReader.Token.NULL) {
                    // The null token is consumed before returning, so the reader moves past it.
                    reader.苟();
                    return null;
                }
                return JsonAdapter.this.fromJson(reader);
            }

            @Override public void toJson(JsonWriter writer, T value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                } else {
                    JsonAdapter.this.toJson(writer, value);
                }
            }

            @Override public String toString() {
                return JsonAdapter.this + ".nullSafe()";
            }
        };
    }


    public abstract T fromJson(JsonReader reader) throws IOException;

    public abstract void toJson(JsonWriter writer, T value) throws IOException;


    public interface Factory {

        JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi);
    }
}
