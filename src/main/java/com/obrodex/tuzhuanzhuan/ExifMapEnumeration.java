/*
 * Enumerates the maps held by an ExifData.u6674 object. Each element is returned as a new HashMap
 * copy, so callers can change it without altering the stored map.
 */
package com.obrodex.tuzhuanzhuan;

import androidx.camera.core.impl.utils.ExifData;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class ExifMapEnumeration implements Enumeration {

    public final ExifData.u6674 exifData;

    public final Enumeration<Map<String, ExifValue>> mapEnumeration;

    public ExifMapEnumeration(ExifData.u6674 exifData) {
        this.exifData = exifData;
        // Collections.enumeration walks the collection's iterator. nextElement therefore throws
        // NoSuchElementException once the maps run out.
        this.mapEnumeration = Collections.enumeration(exifData.晴);
    }

    @Override
   public boolean hasMoreElements() {
        return this.mapEnumeration.hasMoreElements();
    }

    @Override
   public Object nextElement() {
        return new HashMap<>(this.mapEnumeration.nextElement());
    }
}
