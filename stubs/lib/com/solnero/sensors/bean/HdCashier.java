package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): a cashier (pay page) event. */
public class HdCashier extends HdProperties {
    public void setHd_name(String name) { put("hd_name", name); }
    public void setHd_title(String title) { put("hd_title", title); }
    public void setHd_subitem(String subItem) { put("hd_subitem", subItem); }
}
