package com.solnero.sensors.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): the properties an event bean carries. */
public class HdProperties {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    void put(String key, Object value) {
        properties.put(key, value);
    }
}
