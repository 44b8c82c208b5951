package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): a click event. */
public class HdClick extends HdProperties {
    public void setHd_title(String title) { put("hd_title", title); }
    public void setHd_tab_name(String tabName) { put("hd_tab_name", tabName); }
    public void setHd_aname(String aName) { put("hd_aname", aName); }
    public void setHd_name(String name) { put("hd_name", name); }
    public void setHd_banner_index(int index) { put("hd_banner_index", index); }
    public void setHd_module(String module) { put("hd_module", module); }
    public void setHd_click_type(HdClickType type) { put("hd_click_type", type); }
}
