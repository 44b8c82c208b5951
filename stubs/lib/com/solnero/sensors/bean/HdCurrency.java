package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): the currency of a payment. */
public enum HdCurrency {
    CNY
}
