/*
 * Pairs a SharedElementMap of component definitions keyed by ComponentKey with an atomic root-key
 * slot, and exposes one shared placeholder definition.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class ComponentRegistry2 {
    /**
     * Placeholder whose type arguments are all Object.class, holding exactly one descriptor with
     * an empty list and a new ComponentInfo; the trailing arguments are null.
     */
    public static final ComponentDefinition<?, ?, ?> EMPTY_COMPONENT = new ComponentDefinition<>(Object.class, Object.class
            , Object.class, Collections.singletonList(new ComponentDescriptor<>(Object.class, Object.class
            , Object.class, Collections.emptyList(), new ComponentInfo<>(), null)), null);

    public final SharedElementMap<ComponentKey, ComponentDefinition<?, ?, ?>> componentMap = new SharedElementMap<>();
    public final AtomicReference<ComponentKey> rootKey = new AtomicReference<>();
}
