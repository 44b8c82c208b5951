/*
 * Holds one OCR text region: its words, a location box, a row id, a list of corner points and a
 * checked flag. Getters and setters only store values; toggleCheck flips the flag.
 */
package com.hd.trans.network.bean;

import java.util.List;

/**
 * 拍照翻译OCR的结果、翻译结果
 */
public class OCRImageResult {

    private String words;
    private OCRImageLocation location;
    /**
     * Boxed, so it stays null when absent instead of becoming 0.
     */
    private Integer rowid;
    private List<VertexesLocationBean> vertexes_location;
    /**
     * Starts false; only the setters and toggleCheck change it.
     */
    private boolean isChecked;

    public OCRImageLocation getLocation() {
        return location;
    }

    public Integer getRowid() {
        return rowid;
    }

    public List<VertexesLocationBean> getVertexes_location() {
        return vertexes_location;
    }

    public String getWords() {
        return words;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLocation(OCRImageLocation location) {
        this.location = location;
    }

    public void setRowid(Integer rowid) {
        this.rowid = rowid;
    }

    public void setVertexes_location(List<VertexesLocationBean> vertexes_location) {
        this.vertexes_location = vertexes_location;
    }

    public void setWords(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        // rowid and vertexes_location are left out of this text.
        return "OCRImageResult{" +
                "words='" + words + '\'' +
                ", location=" + location +
                ", isChecked=" + isChecked +
                '}';
    }


    /**
     * One corner point; x and y are boxed Integers and stay null if absent.
     */
    public static class VertexesLocationBean {

        private Integer x;
        private Integer y;

        public Integer getX() {
            return x;
        }

        public Integer getY() {
            return y;
        }

        public void setX(Integer x) {
            this.x = x;
        }

        public void setY(Integer y) {
            this.y = y;
        }
    }

    /**
     * 切换选中状态
     */
    public void toggleCheck() {
        // Flipping twice restores the state, e.g. false becomes true, then false again.
        isChecked = !isChecked;
    }
}
