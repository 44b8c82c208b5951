package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): the result of a login. */
public enum HdLoginResult {
    Success, Fail
}
