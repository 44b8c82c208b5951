package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): the platform a payment went through. */
public enum HdPaidPlatform {
    WeChatPay, Alipay
}
