package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): what was clicked. */
public enum HdClickType {
    Button, Others
}
