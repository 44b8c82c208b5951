package com.hd.trans.network.bean;

/** The cloud-control document (CloudControlService): how many free uses, and whether it is open. */
public class FreeTime {
    public int free_times;
    public boolean is_open;
}
