/*
 * Registry of typed converters, each entry pairing a source class, a target class and a
 * Converter2, that answers which target classes a source type can be converted to. Entries are
 * appended straight to the public list, while findConverters holds the registry's lock during the
 * lookup.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {
    public final List<ConverterEntry<?, ?>> converters = new ArrayList();

    public static final class ConverterEntry<Z, R> {
        public final Converter2<Z, R> converter;
        public final Class<Z> sourceType;
        public final Class<R> targetType;

        public ConverterEntry(Class<Z> cls, Class<R> cls2, Converter2<Z, R> converter2) {
            this.sourceType = cls;
            this.targetType = cls2;
            this.converter = converter2;
        }

        /**
         * An entry fits when the requested source is its source type or a subtype of it and its
         * target is the requested target or a subtype, e.g. an entry from Object to Integer
         * matches a request from String to Number.
         */
        public boolean matches(Class<?> cls, Class<?> cls2) {
            return this.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(this.targetType);
        }
    }

    /**
     * Adds the requested target class once per matching entry, never the entry's own target, so
     * the list length counts matches and an empty list means no conversion.
     */
    public synchronized <Z, R> List<Class<R>> findConverters(Class<Z> cls, Class<R> cls2) {
        List<Class<R>> arrayList;
        arrayList = new ArrayList();
        // A source already assignable to the target needs no converter, so only the target is
        // returned and the entries are not consulted.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        for (ConverterEntry converterEntry : this.converters) {
            if (converterEntry.matches(cls, cls2)) {
                arrayList.add(cls2);
            }
        }
        return arrayList;
    }
}
