package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): the events a context property can go with. */
public enum HdEvent {
    HdEventCashier, Payment, Order
}
