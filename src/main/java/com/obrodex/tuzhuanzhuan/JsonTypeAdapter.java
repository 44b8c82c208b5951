/*
 * Turns any JSON value into plain Java objects by recursion. Objects become TreeMaps, arrays
 * become ArrayLists, and numbers come back as Long whenever their value is whole and within Long's
 * range. Writing goes back through a fresh default Gson, using the value's runtime class.
 */
package com.obrodex.tuzhuanzhuan;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads a JSON object into a sorted map whose whole numbers stay Long (Gson's default makes every number a
 * Double), so signed parameters keep their written form.
 */
public class JsonTypeAdapter extends TypeAdapter<Object> {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        new com.google.gson.Gson().toJson(value, value == null ? Object.class : value.getClass(), out);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_OBJECT:
                // On a duplicate name the later value replaces the earlier one.
                Map<String, Object> map = new TreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case NUMBER:
                // Reading the number as text keeps every digit, so a value such as
                // 9007199254740993 parses exactly as a Long.
                String raw = in.nextString();
                try {
                    return Long.parseLong(raw);
                } catch (NumberFormatException e) {
                    // Text such as "3.0" or "1e3" fails Long.parseLong but holds a whole value, so
                    // it returns 3L or 1000L; "2.5" stays Double 2.5.
                    double number = Double.parseDouble(raw);
                    return number == Math.rint(number) && Math.abs(number) < Long.MAX_VALUE ? (Object) (long) number : number;
                }
            case STRING:
                return in.nextString();
            case BOOLEAN:
                return in.nextBoolean();
            default:
                // A JSON null is consumed here and returned as null; any other token makes
                // nextNull throw.
                in.nextNull();
                return null;
        }
    }
}
