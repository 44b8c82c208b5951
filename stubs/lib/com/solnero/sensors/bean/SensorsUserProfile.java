package com.solnero.sensors.bean;

/** Stand-in (analytics wrapper com.solnero.sensors, hosted: not rebuilt): the user profile sent with a login. */
public class SensorsUserProfile extends HdProperties {
    public void setBindEmail(String value) { put("bindEmail", value); }
    public void setBindMobile(String value) { put("bindMobile", value); }
    public void setCreateTime(long value) { put("createTime", value); }
    public void setHead_portrait(String value) { put("head_portrait", value); }
    public void setLastLoginIp(String value) { put("lastLoginIp", value); }
    public void setLastLoginTime(long value) { put("lastLoginTime", value); }
    public void setNickname(String value) { put("nickname", value); }
    public void setNowTime(long value) { put("nowTime", value); }
    public void setUid(String value) { put("uid", value); }
    public void setUser_type(int value) { put("user_type", value); }
    public void setUsername(String value) { put("username", value); }
    public void setVIP(boolean value) { put("VIP", value); }
    public void setVipEndTime(long value) { put("vipEndTime", value); }
}
