package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): the result of a payment. */
public enum HdPaymentResult {
    Success, Fail
}
