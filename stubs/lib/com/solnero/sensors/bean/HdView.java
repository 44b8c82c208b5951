package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): a view event. */
public class HdView extends HdProperties {
    public void setHd_aname(String aName) { put("hd_aname", aName); }
    public void setHd_name(String name) { put("hd_name", name); }
    public void setHd_title(String title) { put("hd_title", title); }
    public void setHd_position(String position) { put("hd_position", position); }
}
