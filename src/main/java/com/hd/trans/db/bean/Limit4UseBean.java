package com.hd.trans.db.bean;

/**
 * What is left of one limited action (m_code, a LimitConstants code): a time budget in ms for the
 * timed ones, a count for the others.
 */
public class Limit4UseBean {
    private Long id;
    private int m_code;
    private Long time;
    private int count;

    public Limit4UseBean() {
    }

    public Limit4UseBean(int code, long time, int count) {
        this.m_code = code;
        this.time = time;
        this.count = count;
    }

    public Limit4UseBean(Long id, int m_code, Long time, int count) {
        this.id = id;
        this.m_code = m_code;
        this.time = time;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getM_code() {
        return m_code;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
