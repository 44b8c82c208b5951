package com.hd.trans.network.bean;

/** One entry of the A/B marketing configuration (AppConfigV2Bean). */
public class BaseConfigBean {
    @Override
    public String toString() {
        return "BaseConfigBean{}";
    }
}
