/*
 * Holds a mutable map from string keys to lists of RegistryEntry.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry {
    public Map<String, List<RegistryEntry>> components = new HashMap<>();
}
