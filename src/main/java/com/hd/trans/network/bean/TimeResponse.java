package com.hd.trans.network.bean;

/** Answer of api/v4/getutctime: the server clock in seconds. */
public class TimeResponse extends DataResponse {
    private long utctime;

    public long getUtctime() {
        return utctime;
    }
}
