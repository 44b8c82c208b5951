package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): an order event. */
public class HdOrder extends HdProperties {
    public String hd_order_id;
    public String hd_sku;
    public String hd_suit_id;
    public HdCurrency hd_currency;
    public float hd_original_amount;
    public float hd_paid_amount;
    public String hd_cashier_name;
    public String hd_cashier_title;
    public String hd_subitem;
}
