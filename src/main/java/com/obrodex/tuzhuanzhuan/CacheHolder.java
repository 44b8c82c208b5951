/*
 * Holds an atomically replaceable ComponentKey slot next to a SharedElementMap from ComponentKey
 * to lists of classes.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CacheHolder {
    public final AtomicReference<ComponentKey> keyRef = new AtomicReference<>();
    public final SharedElementMap<ComponentKey, List<Class<?>>> classesMap =
            new SharedElementMap<>();
}
