/*
 * Mutable holder for one collection entry, with public fields that start as empty strings or zero.
 * It implements Cloneable and does not override clone, so Object.clone copies the fields
 * shallowly.
 */
package com.obrodex.tuzhuanzhuan;

public final class CollectionItem implements Cloneable {
    public String recordName = "";
    public String recordRealName = "";
    public String expressions = "";
    public String isNew = "";
    public String readName = "";
    public String txtPath = "";
    public String xlsPath = "";
    public String pdfPath = "";
    public String ocrType = "";
    public int readTime = 0;
    public String readSize = "";
    public long fileSize = 0;
    public int fileTag = 0;
    public String langType = "";
    public String typography = "";
    public String filePath = "";
    public long parentTime = 0;
    public int parentId = 0;

}
