/*
 * Converts reference holders to and from their contents, using the single shared INSTANCE. write
 * unwraps the referent and writes it as a plain value. convert reads the value of the type
 * argument and wraps it in a new AtomicReference, WeakReference or SoftReference, matching the raw
 * type.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;

public class ReferenceAdapter implements AdapterFactory2, JsonConverter {
    public static final ReferenceAdapter INSTANCE = new ReferenceAdapter();

    @Override
    public int getCode() {
        return 12;
    }

    @Override
    public void write(JsonWriter writer, Object instance, Object instance2, Type type, int code) throws IOException {
        // AtomicReference is not a java.lang.ref.Reference, so it needs its own branch. A cleared
        // weak or soft reference yields null, which is written as the value.
        Object value = instance instanceof AtomicReference ? ((AtomicReference) instance).get() : ((Reference) instance).get();
        writer.writeValue(value);
    }

    @Override
    public <T> T convert(ValueReader reader, Type type, Object instance) {
        // The type must be parameterized. For WeakReference<String>, a String is read first and
        // then wrapped.
        Object value = reader.read(((ParameterizedType) type).getActualTypeArguments()[0]);
        Type rawType = ((ParameterizedType) type).getRawType();
        if (rawType == AtomicReference.class) {
            return (T) new AtomicReference<>(value);
        }
        if (rawType == WeakReference.class) {
            return (T) new WeakReference<>(value);
        }
        if (rawType == SoftReference.class) {
            return (T) new SoftReference<>(value);
        }
        // Any other raw type, PhantomReference for example, is rejected, with the type's name as
        // the message.
        throw new UnsupportedOperationException(rawType.toString());
    }
}
