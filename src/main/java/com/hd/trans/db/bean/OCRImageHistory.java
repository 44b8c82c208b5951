package com.hd.trans.db.bean;

/**
 * A row of the OCR image history table, which the database keeps across the version 1 upgrade
 * (MyOpenHelper); nothing in the module reads it.
 */
public class OCRImageHistory {
    private Long id;

    public OCRImageHistory() {
    }

    public OCRImageHistory(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
