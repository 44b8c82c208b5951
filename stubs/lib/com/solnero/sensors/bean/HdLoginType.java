package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): how the user logged in. */
public enum HdLoginType {
    OneKeyLogin, Weixin, Mobilephone
}
