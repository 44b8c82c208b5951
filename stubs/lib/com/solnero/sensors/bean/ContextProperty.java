package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): a property that goes with chosen events. */
public enum ContextProperty {
    AB
}
