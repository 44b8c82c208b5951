/*
 * Writes an object by passing the value of its declared field named map to the shared writer
 * u53efu4e3b.的, in place of the object itself, and INSTANCE lets every caller share one writer.
 * Any exception on the way makes it write the literal null instead.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class MapFieldWriter implements JsonValueWriter {
    public static final MapFieldWriter INSTANCE = new MapFieldWriter();

    @Override
    public void write(u6b7bu6c5f serializer, Object obj, Object fieldName, Type type, int flags) throws IOException {
        OutputWriter outputWriter = serializer.报;
        u53efu4e3b mapWriter = u53efu4e3b.的;
        try {
            // Serializes the object's private "map" field in its place.
            Field declaredField = obj.getClass().getDeclaredField("map");
            // Access is only forced for private fields; getDeclaredField sees only fields declared
            // on the runtime class, not inherited ones, and otherwise throws into the catch.
            if (Modifier.isPrivate(declaredField.getModifiers())) {
                declaredField.setAccessible(true);
            }
            mapWriter.write(serializer, declaredField.get(obj), fieldName, type, flags);
        } catch (Exception e) {
            outputWriter.write("null");
        }
    }
}
