package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): a payment event. */
public class HdPayment extends HdOrder {
    public HdPaidPlatform hd_paid_platform;
    public HdPaymentResult hd_result;
}
