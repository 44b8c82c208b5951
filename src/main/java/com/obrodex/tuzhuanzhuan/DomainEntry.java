package com.obrodex.tuzhuanzhuan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One group of interchangeable hosts in DomainRouter's table: the hosts in their given order, the one in use,
 * the scheme, and the machine id a /health answer must carry (empty: the bare host only has to answer).
 */
public class DomainEntry {
    public final int status;
    public final boolean https;
    public final List<String> hosts;
    public int currentIndex;
    public String machineId = "";

    public DomainEntry(int status, boolean https, String... hosts) {
        this.status = status;
        this.https = https;
        this.hosts = new ArrayList<>(Arrays.asList(hosts));
    }

    public void setCurrentHost(String host) {
        currentIndex = hosts.indexOf(host);
    }
}
