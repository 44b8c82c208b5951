package com.solnero.sensors.bean;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): a property sent with the listed events. */
public class HdContextProperties {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public void setProperty(ContextProperty property, Vector<HdEvent> events, Object value) {
        properties.put(property + events.toString(), value);
    }
}
